package edu.welvedor.students.android.view.views;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.utility.EmailHelper;

/**
 * Show view object be handled based on the post execution results of the relevant view.
 * This handles display, string property setting, long press functionality, etc..
 */
public class LayoutManager {
    /**
     * TAG used to validate functionality TODO: Move this to a centralized debug code.
     */
    private static final String TAG_LAYOUT_MANAGER = "TAG " + LayoutManager.class.getSimpleName();
    /**
     * Type codes accepted by evaluateElement(View, int, String).
     */
    public static final int STRING = 0x00;
    public static final int PHONE_NUMBER = 0x01;
    public static final int IMAGE = 0x02;
    private View view;
    private String mText = "";
    private String mCleanText;
    /**
     * Set only when text reached a TextView or a hidden image was shown; setOnLongPress does
     * nothing while it is false.
     */
    boolean isLayoutVisible = false;

    public LayoutManager() {
    }

    /**
     * Constructor
     *
     * @param view
     */
    public LayoutManager(View view) {
        this.view = view;
    }

    /**
     * Get the text
     *
     * @return
     */
    public String getText() {
        return mText;
    }

    /**
     * Clean "null" and white space from string. If length = 0, this assumed to not be a valid String.
     *
     * @return
     */
    public String getTextCleaned() {
        return mCleanText;
    }

    /**
     * Fallback to old code design. Not to be used in the event otherwise.
     */
    public static LayoutManager evaluateElement() {
        return new LayoutManager();
    }

    /**
     * This is the layout evaluator. By passing in the view, a type composer, and a string
     * the tile will take the leg work and will handle this process for you.
     *
     * @param view
     * @param type One of STRING, PHONE_NUMBER or IMAGE
     * @param text
     * @return
     */
    public static LayoutManager evaluateElement(View view, int type, String text) {
        LayoutManager aData = new LayoutManager(view); // preserve view in case of long press
        aData.mText = text;
        // Validity is judged on the cleaned text. Input that is null, blank or only "null" hides
        // the view; for example, " null " cleans to empty.
        if (aData.isValidString(text)) {
            switch (type) {
                case STRING:
                    aData.mCleanText = aData.getCleanString(text);
                    aData.setTextToView(view, aData.getCleanString(text));
                    break;
                case PHONE_NUMBER:
                    aData.mCleanText = aData.getCleanString(text);
                    aData.setTextToView(view, WGUtils.getFormattedPhoneNumberForDisplay(view.getContext(), aData.getCleanString(text)));
                    break;
                case IMAGE:
                    aData.mCleanText = aData.getCleanString(text);
                    // IMAGE requires an ImageView, or the cast throws ClassCastException. The text
                    // only decides visibility and is not displayed.
                    aData.iconManager((ImageView) view);
                    break;
            }
        } else {
            aData.setViewToGone(view);
        }
        return aData;
    }

    public static void evaluateElement(View view, Boolean val) {
        LayoutManager aData = new LayoutManager(view);
        // A null Boolean fails instanceof, so the view's visibility is left unchanged.
        if (val instanceof Boolean) {
            if (val) {
                aData.setViewToVisible(view);
            } else {
                aData.setViewToGone(view);
            }
        }
    }

    /**
     * Validate the information in which it is passed.
     *
     * @param text
     */
    public boolean isValidString(String text) {
        int len = getCleanString(text).length();
        return (len > 0);
    }

    /**
     * Clean data according to project requirements.
     *
     * @param text
     * @return
     */
    private String getCleanString(String text) {
        if (text == null) {
            text = "";
        } else {
            // Remove "null"
            if (text.matches(".*null.*")) {
                // Every "null" substring is removed, even inside words, so "nullable" becomes
                // "able".
                text = text.replaceAll("null", "");
            }
        }
        return text.trim();
    }

    /**
     * Support click clipboard functionality.
     */
    public void setOnLongPress() {
        // Must follow evaluateElement, which sets the view, text and visibility flag. The
        // clipboard receives the cleaned text.
        if (isLayoutVisible && isValidString(mText)) {
            onLongPressView(view, getTextCleaned());
        } else {
            Log.d(TAG_LAYOUT_MANAGER, "setOnLongPress: Issues with the view or text.");
        }
    }

    /**
     * Set on long press functionality. This will handle the copy of text to clip board.
     *
     * @param view
     * @param text
     */
    private void onLongPressView(final View view, final String text) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View lView) {
                EmailHelper.copyToClipboard(view.getContext(), text);
                // Returning true consumes the long click so no further handling runs.
                return true;
            }
        });
    }

    /**
     * Show the image if it is hidden
     *
     * @param iView A image object
     */
    private void iconManager(ImageView iView) {
        // Only a GONE image is switched on. An INVISIBLE one stays as it is and leaves
        // isLayoutVisible false.
        if (iView.getVisibility() == View.GONE) {
            isLayoutVisible = true;
            iView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles set to the textView
     * This will automatically attempt to set the text with the passed in object.
     *
     * @param view A data input view
     * @param text Data value
     */
    private void setTextToView(View view, String text) {
        // Views that are not TextViews get no text and leave isLayoutVisible false.
        if (view instanceof TextView) {
            isLayoutVisible = true;
            TextView tView = (TextView) view;
            tView.setText(text);
            tView.setVisibility(View.VISIBLE);
            // TODO: check to see if we need to remove a link.
        }
    }

    /**
     * Hide the view if it is not null.
     *
     * @param view derived from the baseclass
     */
    private void setViewToGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This presents a view to display on the screen
     *
     * @param view
     */
    private void setViewToVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
