/*
 * Shows a placeholder for empty content: an image and a message taken from resource ids. The pair
 * comes from the main pair set in XML, an optional other pair, a fixed connectivity message, or a
 * pair passed in at run time. Construction inflates view_empty_asset into this frame, finds its
 * layout, image and text views, and reads the ids from the EmptyAssetView attributes. A show call
 * that passes its checks sets the text and image and makes the inner layout visible, while hide
 * makes it GONE. In landscape, when WGUtils.isSW600DP reports false, the image is hidden and the
 * text stays.
 */
package edu.welvedor.students.android.view.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;

import javax.annotation.Resource;

public class EmptyAssetView extends FrameLayout {
    /**
     * Message shown by showNoNetwork, which pairs it with the main image.
     */
    static final int NO_NETWORK_ID =  R.string.connectivity_error;
    @Resource
    public static final String TAG = "EmptyAssetView";
    private ViewGroup layout;
    private ImageView image;
    private TextView  text;
    /**
     * Resource ids read from XML attributes, where -1 marks an attribute that was not set; the
     * main pair is required and the other pair is optional.
     */
    @Resource
    private int mainImageId;
    @Resource
    private int otherImageId;
    @Resource
    private int mainTextId;
    @Resource
    private int otherTextId;

    /**
     * Passes defStyle -1; a null AttributeSet makes the next constructor throw, so this view must
     * come from XML.
     */
    public EmptyAssetView(Context context, AttributeSet attrs) { this(context, attrs, -1); }

    public EmptyAssetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs == null) {
            throw new RuntimeException("EmptyAssetView: unable to instantiate, " +
                                               "no attributes were set");
        }

        this.setClickable(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // In the layout editor preview the layout is inflated straight into this frame and the
        // lookups and attribute checks are skipped, so the view fields stay null there.
        if (this.isInEditMode()) {
            inflater.inflate(R.layout.view_empty_asset, this);
        } else {
            // Inflated without a parent and then added, so the inflated root becomes a child of
            // this frame.
            this.addView(inflater.inflate(R.layout.view_empty_asset, null));

            this.layout = findViewById(R.id.view_empty_asset_layout);
            this.image = findViewById(R.id.view_empty_asset_image);
            this.text = findViewById(R.id.view_empty_asset_text);

            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.EmptyAssetView, defStyle, 0);
            // getResourceId returns the -1 default for a missing attribute, which the check below
            // relies on.
            this.mainImageId = a.getResourceId(R.styleable.EmptyAssetView_mainImageId, -1);
            this.otherImageId = a.getResourceId(R.styleable.EmptyAssetView_otherImageId,  -1);
            this.mainTextId = a.getResourceId(R.styleable.EmptyAssetView_mainTextId, -1);
            this.otherTextId = a.getResourceId(R.styleable.EmptyAssetView_otherTextId, -1);
            a.recycle();
            // The main ids are required because showMainNoContent and showNoNetwork use them
            // without further checks.
            if (this.mainImageId < 0 || this.mainTextId < 0) {
                throw new RuntimeException("EmptyAssetView: unable to instantiate, " +
                                                   "attrs EmptyAssetView_mainImageId and " +
                                                   "EmptyAssetView_mainTextId must " +
                                                   "currently be set");
            }
            // Applies the landscape rule once at creation; onConfigurationChanged applies it again
            // on each change.
            hideIfLandscapeMobile();
        }
    }

    /**
     * Hides only the inner layout; this frame keeps its own visibility.
     */
    public void hide() { layout.setVisibility(GONE); }

    public void showMainNoContent() {
        text.setText(mainTextId);
        image.setBackground(ResourcesCompat.getDrawable(getResources(), mainImageId, null));
        // A layout pass is requested because a new background can change the image's measured
        // size.
        image.requestLayout();
        layout.setVisibility(VISIBLE);
    }

    public void showNoNetwork() {
        text.setText(NO_NETWORK_ID);
        image.setBackground(ResourcesCompat.getDrawable(getResources(), mainImageId, null));
        image.requestLayout();
        layout.setVisibility(VISIBLE);
    }

    public void showOtherNoContent() {
        // The other image id must be positive and the other text id not negative; otherwise only a
        // warning is logged, and the current content and visibility stay as they are.
        if ( this.otherImageId <= 0 || otherTextId < 0 ) {
            Log.w( TAG, "EmptyAssetView_otherImageId and EmptyAssetView_otherTextId attrs not set or missing - cannot display" );
        } else {
            this.text.setText(this.otherTextId);
            this.image.setBackground(ResourcesCompat.getDrawable(getResources(), otherImageId, null));
            image.requestLayout();
            layout.setVisibility(VISIBLE);
        }
    }

    public void showCustom( int imageResourceId, int textResourceId ) {
        // An image id of 0 or a negative text id is rejected with a warning, leaving the shown
        // content unchanged.
        if ( imageResourceId == 0 || textResourceId < 0 ) {
            Log.w( TAG, "showCustom() -> EmptyAssetView_otherImageId and/or EmptyAssetView_textResourceId attrs not set or missing - cannot display" );
        } else {
            this.text.setText(textResourceId);
            image.setBackground(ResourcesCompat.getDrawable(getResources(), imageResourceId, null));
            image.requestLayout();
            layout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hideIfLandscapeMobile();
    }

    /**
     * Hides only the image, and only in landscape when WGUtils.isSW600DP reports false; in any
     * other case the image is made visible again, undoing an earlier hide.
     */
    private void hideIfLandscapeMobile() {
        boolean shouldHide = !WGUtils.isSW600DP(getContext()) &&
                getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        image.setVisibility( shouldHide ? GONE : VISIBLE );
    }
}
