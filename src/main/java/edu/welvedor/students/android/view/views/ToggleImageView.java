/*
 * Inflates a layout with one image and one text view, fills them from XML attributes and tints
 * both with one of two colors chosen by a boolean state. The state starts off, but no color is
 * applied until toggle or setIsOn runs, as the constructor never calls setState. In the layout
 * editor preview only the layout is inflated, so the view fields and colors stay unset there.
 */
package edu.welvedor.students.android.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import edu.welvedor.students.android.R;

import javax.annotation.Resource;

/**
 * A view for showing an image and text that can exhibit two states: an on state and an off state.  These states are shown with color changes on both the image and the text.
 */
public class ToggleImageView extends FrameLayout {
    public static String TAG = "ToggleImageView";

    private ImageView imageView;
    private TextView textView;

    @Resource
    private int textId;
    @Resource
    private int imageId;
    private int onColor;
    private int offColor;
    private boolean isOn = false;

    public ToggleImageView(Context context) {
        this(context, null);
    }

    public ToggleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToggleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isInEditMode()) {
            inflater.inflate(R.layout.view_toggle_imageview, this);
        } else {
            View view = inflater.inflate(R.layout.view_toggle_imageview, null);
            addView(view);
            imageView = (ImageView) findViewById(R.id.view_toggle_imageview_image);
            textView = (TextView) findViewById(R.id.view_toggle_imageview_text);
            // The try/finally recycles the typed array even if a read throws; the reads use
            // indices into the ToggleImageView styleable.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToggleImageView, defStyle, 0);
            try {
                // Defaults apply when the attribute is absent from the XML and the style.
                onColor = a.getColor(2, ContextCompat.getColor(context, R.color.wgu_bondi));
                offColor = a.getColor(1, ContextCompat.getColor(context, R.color.wgu_silver));
                // -1 marks a missing resource, which the checks below catch with >= 0.
                textId = a.getResourceId(3, -1);
                imageId = a.getResourceId(0, -1);
            } finally {
                a.recycle();
            }
            // With no text resource, the text view is hidden instead of left empty.
            if (textId >= 0) textView.setText(textId);
            else textView.setVisibility(View.GONE);
            if (imageId >= 0) imageView.setImageResource(imageId);
            else {
                // A missing image is logged as a warning and its view hidden, so the widget still
                // shows.
                Log.w(TAG,"No imageId was set - did you forget to set attr:imageId?");
                imageView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Toggles on and off
     */
    public void toggle() {
        // Flips the state and then repaints; calling it twice returns to the starting colors.
        isOn = !isOn;
        setState();
    }

    /**
     * Sets the value of isOn
     * @param isOn - true use the on color, otherwise offColor
     */
    public void setIsOn(boolean isOn) {
        // setState runs even when the value is unchanged, so this also reapplies the colors.
        this.isOn = isOn;
        setState();
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * Sets the color based on isOn
     */
    private void setState() {
        // The whole color is used as the image's color filter and as the text color, so image and
        // text always match.
        if (isOn) {
            imageView.setColorFilter(onColor);
            textView.setTextColor(onColor);
        } else {
            imageView.setColorFilter(offColor);
            textView.setTextColor(offColor);
        }
    }
}
