package edu.welvedor.students.android.view.controls;

import android.content.Context;
import android.util.AttributeSet;

import edu.welvedor.students.android.view.customviews.RoundedImageView;

/**
 * A user's photo in a list row (chatter posts and comments, student directory), shown as a circle.
 */
public class CircularImageView extends RoundedImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
