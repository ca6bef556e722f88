/*
 * Defines a menu item for a Droppy popup menu, created through its Builder, that renders an
 * optional drawable icon beside a single-line title. The Builder collects the context, title,
 * drawable and an optional text color resource, and build hands them to the private constructor.
 * When rendered, the title is cut to one line with an ellipsis, given a minimum width from a
 * dimension resource, and tinted only if a color was supplied.
 */
package edu.welvedor.students.android.utility.droppymenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.shehabic.droppy.DroppyMenuItemAbstract;
import com.shehabic.droppy.views.DroppyMenuItemIconView;
import com.shehabic.droppy.views.DroppyMenuItemTitleView;
import com.shehabic.droppy.views.DroppyMenuItemView;

import edu.welvedor.students.android.R;

public class WGUDroppyItem extends DroppyMenuItemAbstract {

    /**
     * Holds the view made by the latest render call; each call replaces it with a new one.
     */
    protected DroppyMenuItemView droppyMenuItemView;
    private final Context mContext;
    private final Drawable mDrawable;
    private final int mColorResource;

    /**
     * The icon resource is always set to -1 here, so render takes the drawable branch when a
     * drawable was given and shows no icon otherwise.
     */
    private WGUDroppyItem(Builder builder) {
        mContext = builder.mContext;
        this.title = builder.title;
        this.mDrawable = builder.mDrawable;
        this.icon = -1;
        this.mColorResource = builder.mColorResource;
    }

    @Override
    public View render(@NonNull Context context) {
        droppyMenuItemView = new DroppyMenuItemView(context);
        if (this.icon != -1) {
            DroppyMenuItemIconView droppyMenuItemIconView = new DroppyMenuItemIconView(context);
            droppyMenuItemIconView.setImageResource(this.icon);
            droppyMenuItemView.addView(droppyMenuItemIconView);
        } else if (this.mDrawable != null) {
            DroppyMenuItemIconView droppyMenuItemIconView = new DroppyMenuItemIconView(context);
            droppyMenuItemIconView.setImageDrawable(this.mDrawable);
            // The drawable icon gets 6 pixels of padding on each side.
            droppyMenuItemIconView.setPadding(6, 6, 6, 6);
            droppyMenuItemView.addView(droppyMenuItemIconView);
        }
        DroppyMenuItemTitleView droppyMenuItemTitleView = new DroppyMenuItemTitleView(context);
        droppyMenuItemTitleView.setText(this.title);
        droppyMenuItemTitleView.setSingleLine();

        droppyMenuItemTitleView.setMaxLines(1);
        droppyMenuItemTitleView.setMinLines(1);
        droppyMenuItemTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // getDimension returns the size in pixels as a float; the cast drops any fraction.
        droppyMenuItemTitleView.setMinWidth((int) mContext.getResources().getDimension(R.dimen.popup_with_dimension));

        // -1 is the marker for no color chosen, in which case the title view keeps its default
        // text color.
        if (this.mColorResource != -1) {
            droppyMenuItemTitleView.setTextColor(ContextCompat.getColor(mContext, this.mColorResource));
        }

        droppyMenuItemView.addView(droppyMenuItemTitleView);
        return droppyMenuItemView;
    }

    /**
     * Collects the item's settings; every setter returns the same Builder so calls can be chained
     * before build.
     */
    public static class Builder {
        private Context mContext;
        private final String title;
        private Drawable mDrawable;
        private final int icon = -1;
        private int mColorResource = -1;

        /**
         * Context and title are required up front; withContext can replace the context before
         * build.
         */
        public Builder(@NonNull Context ctx, @NonNull String title) {
            this.mContext = ctx;
            this.title = title;
        }

        public Builder withDrawable(Drawable val) {
            this.mDrawable = val;
            return this;
        }

        public Builder withContext(@NonNull Context val) {
            this.mContext = val;
            return this;
        }

        public Builder withTextColorResource(final int colorResource) {
            // Values of zero or below are ignored and leave the current color, initially -1 so no
            // tint is applied.
            if (colorResource > 0) {
                mColorResource = colorResource;
            }
            return this;
        }

        public WGUDroppyItem build() {
            return new WGUDroppyItem(this);
        }
    }
}
