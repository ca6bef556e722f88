package edu.welvedor.students.android.utility.view;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.utility.EmailHelper;
import edu.welvedor.students.android.utility.StringValidator;

/**
 * Fills, shows or hides a view depending on whether its text is valid, and keeps the cleaned text
 * for long-press copying.
 */
public class LayoutManager {

    /**
     *     Evaluate Element for Layout Visibility :
     *         Is the element going to be seen basically in the layout or hidden.
     *     Evaluate Element for Content :
     *         Is it a string, phone number, image or layout?
     *     */
    public static final int STRING      = 0;
    public static final int PHONE_NUMBER= 1;
    public static final int IMAGE       = 2;
    public static final int LAYOUT      = 3;
    public static final int PHONE_NUMBER_BTN = 4;

    /**
     * Static and replaced on every evaluateElement call with text, so it is shared by all
     * instances. It stays null until the first such call.
     */
    private static StringValidator mStringValidator;
    private View view;

    /**
     * The raw text passed in and its cleaned form
     * */
    private String mText = "";
    private String mCleanText;

    private static final String TAG_LAYOUT_MANAGER    = "TAG LayoutManager";

    public String getText () { return mText; }

    public String getTextCleaned () { return mCleanText; }

    /**
     * Sets the first initialization of the class
     * */
    public LayoutManager(View view) {
        this.view = view;
    }

    /**
     * Set only when this manager filled a TextView or turned a gone view visible. setOnLongPress
     * requires it.
     */
    boolean isLayoutVisible = false;

    /**
     * A type outside 0 to 4 with valid text leaves the view unchanged and mCleanText null.
     */
    public static LayoutManager evaluateElement (View v, int type, String text) {
        LayoutManager lManager = new LayoutManager(v);

        mStringValidator = new StringValidator();

        lManager.mText = text;
            int cType = type;
            /**
             * Only valid strings are shown, otherwise the view is hidden
             * */
            if (mStringValidator.isValidString(text)) {
                switch (cType){
//################# START VALIDATION ##################################//
                    case STRING:
                        lManager.mCleanText = mStringValidator.getCleanString(text);
                        lManager.view = v;
                        lManager.setTextToView(v, mStringValidator.getCleanString(text));
                        break;
                    case PHONE_NUMBER:
                        // Both phone types format the cleaned text for display. PHONE_NUMBER
                        // writes it into a TextView, while PHONE_NUMBER_BTN only shows the view.
                        lManager.mCleanText = WGUtils.getFormattedPhoneNumberForDisplay(v.getContext(), mStringValidator.getCleanString(text));
                        lManager.view = v;
                        lManager.setTextToView(v, lManager.mCleanText);
                        break;
                    case PHONE_NUMBER_BTN:
                        lManager.mCleanText = WGUtils.getFormattedPhoneNumberForDisplay(v.getContext(), mStringValidator.getCleanString(text));
                        lManager.view = v;
                        lManager.layoutManager(v);
                        break;
                    case IMAGE:
                        lManager.mCleanText = mStringValidator.getCleanString(text);
                        lManager.view = v;
                        // IMAGE requires an ImageView. Any other view throws ClassCastException
                        // here.
                        lManager.iconManager((ImageView) v);
                        break;
                    case LAYOUT:
                        lManager.mCleanText = mStringValidator.getCleanString(text);
                        lManager.view = v;
                        lManager.layoutManager(v);
                        break;
                }//Switch Statement
            } else {
                //Hide the layout since an invalid entry was found.
                lManager.setViewToGone(v);
            }
        return lManager;
    }

    /**
     * Evaluate the element to determine what the boolean says. Set it to the appropriate option.
     * */
    public static void evaluateElement (View v, Boolean vType) {
        LayoutManager lManager = new LayoutManager(v);
        // A null vType fails instanceof, so the view is left as it is.
        if (vType instanceof Boolean) {
            if (vType) {
                lManager.setViewToVisible(v);
            }else {
                lManager.setViewToGone(v);
            }
        }
    }

    /**
     * If the view needs to be longpressed to trigger an event. Set this
     * */
    public void setOnLongPress() {
        // False until some evaluateElement call with text has created the validator, so the call
        // does nothing before then.
        if (mStringValidator instanceof StringValidator) {
            // A listener is attached only when this manager made the view shown and the cleaned
            // text is valid. Hidden views get none.
            if (isLayoutVisible && mStringValidator.isValidString(mCleanText)) {
                onLongPressView(view, mCleanText);
            } else {
                Log.d(TAG_LAYOUT_MANAGER, "setOnLongPress: Issues with the view or text.");
            }
        }
    }

    private void onLongPressView(final View view, final String clean) {

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View longClickedView) {
                //Copy the cleaned text on long press
                EmailHelper.copyToClipboard(view.getContext(), clean);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    /**
     * Actual helper methods to enable the view
     */
//################# VIEW TYPE ##################################//
    /**
     * Makes an icon visible if it is currently gone
     * */
    private void iconManager (ImageView iView) {
        // Only a view that is GONE is changed and flagged. A view that is already VISIBLE or
        // INVISIBLE keeps isLayoutVisible false, so it gets no long-press copy.
        if (iView.getVisibility() == View.GONE) {
            isLayoutVisible = true;
            iView.setVisibility(View.VISIBLE);
        }
    }
//################# LAYOUT TYPE ##################################//
    /**
     * Makes a layout visible if it is currently gone
     * */
    private void layoutManager (View v) {
        if (v.getVisibility() == View.GONE) {
            isLayoutVisible = true;
            v.setVisibility(View.VISIBLE);
        }
    }
//################# STRING TYPE ##################################//
    /**
     * Sets the text when the view is a TextView
     * */
    private void setTextToView (View view, String text) {
        // Views that are not TextViews are left untouched, and isLayoutVisible stays false.
        if (!(view instanceof TextView)) {
            return;
        }
        isLayoutVisible = true;
        ((TextView) view).setText(text);
    }

    /**
     * Sets the view to Visibility Gone
     * */
    private void setViewToGone(View gone) {
        // A null view is ignored rather than throwing.
        if (gone != null) {
            gone.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the view to Visibility Visible
     * */
    private void setViewToVisible(View gone) {
        if (gone != null) {
            gone.setVisibility(View.VISIBLE);
        }
    }
}
