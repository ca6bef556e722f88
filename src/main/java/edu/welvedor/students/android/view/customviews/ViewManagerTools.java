package edu.welvedor.students.android.view.customviews;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.content.ContextCompat;

/**
 * Makes views reachable with a keyboard (or a switch / D-pad): focusable, with the theme's
 * selectable background so the focused view is highlighted.
 */
public class ViewManagerTools {

    private ViewManagerTools() {
    }

    /** Focusable, highlighted through the theme's selectable item background. */
    public static void initKeyBoardSelectable(View... views) {
        for (View view : views) {
            initKeyBoardSelectable(view, false);
        }
    }

    /**
     * Focusable; with asForeground the highlight is drawn over the view, so the view keeps its own
     * background (buttons, list rows). A list's row stays unfocusable: the list moves its own
     * selection over its rows, and it gives no item click to a row that is focusable itself.
     */
    public static void initKeyBoardSelectable(View view, boolean asForeground) {
        if (view == null) {
            return;
        }
        view.setFocusable(!(view.getLayoutParams() instanceof AbsListView.LayoutParams));
        Drawable highlight = selectableBackground(view);
        if (asForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(highlight);
        } else if (!asForeground) {
            view.setBackground(highlight);
        }
    }

    /** Focusable only; the views keep the background (and its focused state) they have. */
    public static void initKeyBoardSelectableDefaultBackground(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setFocusable(true);
            }
        }
    }

    private static Drawable selectableBackground(View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return value.resourceId != 0 ? ContextCompat.getDrawable(view.getContext(), value.resourceId) : null;
    }
}
