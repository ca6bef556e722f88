/*
 * The view and its adapter share one mark, animatedGroup. expandGroupWithAnimation sets it, and
 * getChildView fades in each child of that group as the list builds it, clearing the mark at the
 * last child. Collapsing runs the other way: the view fades out the group's rows that are on
 * screen and collapses only after the fade, through a delayed post. Any adapter type is accepted,
 * but only an AnimatedExpandableListAdapter gets the fades.
 */
package edu.welvedor.students.android.view.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups open and close with their children fading in and out. Its
 * adapter (AnimatedExpandableListAdapter) gives the real children through getRealChildView and
 * getRealChildrenCount.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * 200 ms, used for the fade-in, the fade-out and the delay before collapsing, so the collapse
     * lands as the fade ends.
     */
    private static final long ANIMATION_DURATION = 200;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves this null; expandGroupWithAnimation then expands plainly, and
        // collapseGroupWithAnimation finds no child rows and collapses at once.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /** Expands the group; its children fade in as they are laid out. */
    public boolean expandGroupWithAnimation(int groupPosition) {
        if (adapter != null) {
            // Set before expandGroup so the mark is in place when the list asks the adapter for
            // the group's children.
            adapter.animatedGroup = groupPosition;
        }
        return expandGroup(groupPosition);
    }

    /** Fades the group's visible children out, then collapses the group. */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        if (!isGroupExpanded(groupPosition)) {
            return false;
        }
        // Flat positions number group headers and the children of expanded groups in one sequence,
        // so this group's children fill the childCount positions right after its header.
        int groupFlatPosition = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        int childCount = adapter == null ? 0 : adapter.getRealChildrenCount(groupPosition);
        boolean animating = false;
        for (int i = 0; i < getChildCount(); i++) {
            int flatPosition = getFirstVisiblePosition() + i;
            // A header at flat 5 with 3 children fades rows 6, 7 and 8; with first visible
            // position 4, those are view indices 2, 3 and 4. Only rows on screen are touched.
            if (flatPosition > groupFlatPosition && flatPosition <= groupFlatPosition + childCount) {
                getChildAt(i).animate().alpha(0f).setDuration(ANIMATION_DURATION);
                animating = true;
            }
        }
        // No child of the group is on screen, either because the rows are scrolled off or because
        // it has none, so there is no fade to wait for.
        if (!animating) {
            return collapseGroup(groupPosition);
        }
        // The group stays expanded until this runs; returning true means the collapse has started,
        // not finished.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPosition);
            }
        }, ANIMATION_DURATION);
        return true;
    }

    /**
     * The adapter of an AnimatedExpandableListView: subclasses give their children through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * -1 marks no group, since group positions start at 0.
         */
        private int animatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // A null view from the subclass goes back as is, with no animation.
            if (view == null) {
                return null;
            }
            // A recycled view may still carry a fade from its earlier row; cancelling it keeps
            // that fade from overriding the alpha set below.
            view.animate().cancel();
            if (groupPosition == animatedGroup) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(ANIMATION_DURATION);
                // Clearing the mark here means later rebuilds of this group's children, for
                // example on scrolling, show them at full opacity.
                if (isLastChild) {
                    animatedGroup = -1;
                }
            } else {
                // Resets full opacity on views that a collapse fade left at 0 before they were
                // recycled.
                view.setAlpha(1f);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // Final, so subclasses give their count only through getRealChildrenCount, the same
            // count collapseGroupWithAnimation uses to find the group's rows.
            return getRealChildrenCount(groupPosition);
        }
    }
}
