/*
 * Image button that darkens itself with a gray color filter while pressed and clears the filter on
 * release or cancel. Every constructor installs the same touch listener, so the effect applies
 * however the view is created.
 */
package edu.welvedor.students.android.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class ButtonShadeOnPress extends ImageButton {
    /**
     * Alpha used while pressed; 150 of 255 is about 59 percent opacity.
     */
    public static final int NUM_150 = 150;
    public static final int NUM_0 = 0;
    public static final int NUM_155 = 155;

    public ButtonShadeOnPress(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        setShadeListener();
    }

    public ButtonShadeOnPress(Context context, AttributeSet attrs) {
        super(context, attrs);

        setShadeListener();
    }

    public ButtonShadeOnPress(Context context) {
        super(context);

        setShadeListener();
    }

    protected void setShadeListener() {
        // A view holds only one touch listener, so setting another listener later removes the
        // shading.
        this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A press applies a gray (155,155,155) overlay at alpha 150 of 255; release
                    // or cancel sets alpha 0 to clear it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ButtonShadeOnPress.this.setColorFilter(Color.argb(NUM_150, NUM_155, NUM_155, NUM_155));
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ButtonShadeOnPress.this.setColorFilter(Color.argb(NUM_0, NUM_155, NUM_155, NUM_155));
                    }

                    // Returning false leaves the event unconsumed, so the button's own touch
                    // handling and click listeners still run. Other actions, such as ACTION_MOVE,
                    // leave the current filter unchanged.
                    return false;
                }
            });
    }
}
