/*
 * Backs the course details list. Header rows show overall activity progress; the other rows show
 * subjects, topics or titled entries with badges, icons, a completion check and a bookmark marker.
 * Callers build the DataHolder rows and pass them in with a map of activity counts keyed by
 * subject id and a single overall count; both counts can be replaced later, and each replacement
 * triggers a redraw. The adapter tracks one currently selected row, keeping its flag in step with
 * mCurrentlySelectedItem, and reports selection to the event listener from the constructor, from
 * setCurrentlySelectedItem and from row taps.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course Details page list view adapter
 */
public class CourseDetailsAdapter extends BaseAdapter {

    /**
     * Rows in display order; positions passed to getItem index into this list.
     */
    private final List<DataHolder> mItems;
    private final LayoutInflater mLayoutInflater;
    private final CourseDetailsAdapter.CourseDetailsAdapterEventListener mListener;
    /**
     * The one row whose isCurrentlySelected flag is set, or null before any selection.
     */
    private DataHolder mCurrentlySelectedItem;
    /**
     * Kept by reference, not copied, so clearing it in updateSubjectsSkipCompleteData also clears
     * the map the caller passed in.
     */
    private final Map<String, ActivitiesCountEntity> mActivityCountMapForAllSubjects;
    private ActivitiesCountEntity mActivitiesCountEntity;
    private final Context context;

    public CourseDetailsAdapter(Context context,
                                List<DataHolder> dataHolderList,
                                Map<String, ActivitiesCountEntity> mActivityCountMapForAllSubjects,
                                LayoutInflater layoutInflater,
                                ActivitiesCountEntity activitiesCountEntity,
                                CourseDetailsAdapter.CourseDetailsAdapterEventListener listener) {
        this.context = context;
        mLayoutInflater = layoutInflater;
        mListener = listener;
        mActivitiesCountEntity = activitiesCountEntity;
        mItems = new ArrayList<>();
        this.mActivityCountMapForAllSubjects = mActivityCountMapForAllSubjects;
        mItems.addAll(dataHolderList);

        // If several rows arrive flagged as selected, each later one clears the earlier, so the
        // last wins: with rows 2 and 5 flagged, row 2 ends unflagged and row 5 becomes the current
        // selection.
        for (DataHolder orderedSubject : mItems) {
            if (orderedSubject.isCurrentlySelected) {
                if (mCurrentlySelectedItem != null) {
                    mCurrentlySelectedItem.isCurrentlySelected = false;
                }
                mCurrentlySelectedItem = orderedSubject;
            }
        }

        // The listener hears about the initial selection once, after the loop, and not for rows
        // that were overruled.
        if(mCurrentlySelectedItem != null && listener != null)
        {
            listener.onItemSelected(mCurrentlySelectedItem);
        }
    }

    /**
     * Replaces the overall count read by header rows and redraws them.
     */
    public void setActivitiesCountEntity(ActivitiesCountEntity activitiesCountEntity)
    {
        mActivitiesCountEntity = null;

        mActivitiesCountEntity = activitiesCountEntity;

        notifyDataSetChanged();
    }

    /**
     * Replaces every entry rather than merging, so subjects missing from the new map lose their
     * check mark on the next redraw.
     */
    public void updateSubjectsSkipCompleteData(Map<String, ActivitiesCountEntity> updatedActivityCountMap) {
        mActivityCountMapForAllSubjects.clear();
        mActivityCountMapForAllSubjects.putAll(updatedActivityCountMap);

        notifyDataSetChanged();
    }

    /**
     * A subject with no entry in the count map counts as not skipped; lookups use the subject id
     * as key.
     */
    private boolean isSubjectSkipped(V2SubjectEntity currentSubjectData) {
        ActivitiesCountEntity activitiesCountForSubjectEntity = mActivityCountMapForAllSubjects.get(currentSubjectData.getId());
        if(activitiesCountForSubjectEntity == null)
        {
            return false;
        }
        else
        {
            return activitiesCountForSubjectEntity.isSkipped();
        }
    }

    /**
     * Same lookup as isSubjectSkipped, read for completion instead.
     */
    private boolean isSubjectCompleted(V2SubjectEntity currentSubjectData) {
        ActivitiesCountEntity activitiesCountForSubjectEntity = mActivityCountMapForAllSubjects.get(currentSubjectData.getId());
        if(activitiesCountForSubjectEntity == null)
        {
            return false;
        }
        else
        {
            return activitiesCountForSubjectEntity.isCompleted();
        }
    }

    /**
     * Drives the check mark in SubjectViewHolder.refresh; missing entries count as neither skipped
     * nor completed.
     */
    private boolean isSubjectSkippedOrCompleted(V2SubjectEntity currentSubjectData) {
        ActivitiesCountEntity activitiesCountForSubjectEntity = mActivityCountMapForAllSubjects.get(currentSubjectData.getId());
        if(activitiesCountForSubjectEntity == null)
        {
            return false;
        }
        else
        {
            return activitiesCountForSubjectEntity.isSkippedOrCompleted();
        }
    }

    /**
     * Only the first row whose title matches gets the new count. Rows with a null or empty title
     * are skipped, so subject and topic rows built without a title never match. A count of -1
     * hides the badge again.
     */
    public void updateItemBadgeCount(String title, int badgeCount) {

        for (DataHolder dataHolder : mItems) {
            if (dataHolder.title == null || dataHolder.title.isEmpty()) {
                continue;
            }

            if (dataHolder.title.equals(title)) {
                dataHolder.badgeCount = badgeCount;
                break;
            }
        }

        notifyDataSetChanged();
    }

    public void setBookmarkToSubject(V2SubjectEntity currentSubjectData, boolean doNavigateToBookmark) {
        // a null subject puts the bookmark on the introduction item,
        // otherwise the bookmark goes to the matching subject
        if (currentSubjectData == null) {

            // The introduction row is found by comparing titles with the localized introduction
            // string; every other row loses its bookmark.
            for (DataHolder dh : mItems) {
                if (dh.title != null && dh.title.equals(context.getString(R.string.global_introduction))) {
                    dh.isBookmarked = true;

                    // When navigating, each match is selected and the listener told; with more
                    // than one match the last becomes the selection.
                    if (doNavigateToBookmark) {
                        setCurrentlySelectedItem(dh, true);
                    }
                } else {
                    dh.isBookmarked = false;
                }
            }
        } else {
            for (DataHolder dh : mItems) {
                // Rows are matched by subject id; topic, header and titled rows have no subject
                // and are always unbookmarked here.
                if (dh.subjectsEntity != null && dh.subjectsEntity.getId().equals(currentSubjectData.getId())) {
                    dh.isBookmarked = true;

                    if (doNavigateToBookmark) {
                        setCurrentlySelectedItem(dh, true);
                    }
                } else {
                    dh.isBookmarked = false;
                }
            }
        }

        // when navigating to a match, setCurrentlySelectedItem has already notified the data set change
        if (!doNavigateToBookmark || mCurrentlySelectedItem == null || !mCurrentlySelectedItem.isBookmarked) {
            notifyDataSetChanged();
        }
    }

    public DataHolder getCurrentlySelectedItem() {
        return mCurrentlySelectedItem;
    }

    /**
     * Clears the flag on the previous selection before setting it on the new one, keeping at most
     * one row flagged. The redraw is requested even when notifyListener is false.
     */
    public void setCurrentlySelectedItem(DataHolder dataHolder, boolean notifyListener) {

        if (mCurrentlySelectedItem != null) {
            mCurrentlySelectedItem.isCurrentlySelected = false;
        }

        dataHolder.isCurrentlySelected = true;
        mCurrentlySelectedItem = dataHolder;

        if (notifyListener && dataHolder != null && mListener != null) {
            mListener.onItemSelected(dataHolder);
        }

        notifyDataSetChanged();
    }

    /**
     * The returned ordinal is used by getView as an index into ViewType.values(), so the enum
     * constants must stay in this order.
     */
    @Override
    public int getItemViewType(int position) {

        CourseDetailsAdapter.DataHolder dh = getItem(position);

        if (dh.isHeader) {
            return CourseDetailsAdapter.ViewType.ITEM_HEADER_VIEW.ordinal();
        }

        return CourseDetailsAdapter.ViewType.ITEM_VIEW.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the list recycle header and subject views separately, so a recycled view
        // handed to getView carries the holder type matching its row.
        return ViewType.values().length;
    }

    @Override
    public int getCount() {
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }

    @Override
    public CourseDetailsAdapter.DataHolder getItem(int position) {
        if (mItems == null) {
            return null;
        }
        return mItems.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable across list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The layout and holder are chosen only when a view is created; a recycled view is
            // reused with its existing holder.
            CourseDetailsAdapter.ViewType viewType = CourseDetailsAdapter.ViewType.values()[getItemViewType(position)];

            convertView = mLayoutInflater.inflate(viewType.viewId, parent, false);

            if (viewType == CourseDetailsAdapter.ViewType.ITEM_VIEW) {
                convertView.setTag(new CourseDetailsAdapter.SubjectViewHolder(convertView));
            } else if (viewType == CourseDetailsAdapter.ViewType.ITEM_HEADER_VIEW) {
                convertView.setTag(new CourseDetailsAdapter.HeaderViewHolder(convertView));
            }
        }

        CourseDetailsAdapter.ViewHolder vh = (CourseDetailsAdapter.ViewHolder) convertView.getTag();
        vh.refresh(position);

        return convertView;
    }

    public interface CourseDetailsAdapterEventListener {
        void onItemSelected(CourseDetailsAdapter.DataHolder selectedItem);
    }

    /**
     * Pairs each row kind with its layout resource.
     */
    enum ViewType {

        ITEM_VIEW(R.layout.item_subject),
        ITEM_HEADER_VIEW(R.layout.item_subject_header);

        final int viewId;

        ViewType(int viewId) {
            this.viewId = viewId;
        }
    }

    /**
     * Describes one list row. The four constructors make a subject row, a topic row, a header row,
     * and a titled row with optional icons; the last two set isNotRepresetativeOfData so their own
     * title is shown instead of an entity title. An icon id of -1 and a badgeCount of -1 mean
     * none, and the setters return the holder so flags can be chained while building the list.
     */
    public static class DataHolder {
        public int iconResourceId;
        public int selectedIconResourceId;
        public V2SubjectEntity subjectsEntity;
        public V2TopicEntity topicEntity;
        public String title;
        public int badgeCount = -1;
        public boolean isHeader;
        public boolean isNotRepresetativeOfData;
        public boolean isCurrentlySelected;
        public boolean isSelectable = true;
        public boolean isBookmarked;

        public DataHolder(V2SubjectEntity subjectsEntity) {
            this.subjectsEntity = subjectsEntity;

            isHeader = false;
            isNotRepresetativeOfData = false;
            isCurrentlySelected = false;
            iconResourceId = -1;
            selectedIconResourceId = -1;
            isBookmarked = false;
        }

        public DataHolder(V2TopicEntity topicEntity) {
            this.topicEntity = topicEntity;

            isHeader = false;
            isNotRepresetativeOfData = false;
            isCurrentlySelected = false;
            iconResourceId = -1;
            selectedIconResourceId = -1;
            isBookmarked = false;
        }

        public DataHolder(String headerTitle) {
            title = headerTitle;

            isHeader = true;
            isNotRepresetativeOfData = true;
            isCurrentlySelected = false;
            iconResourceId = -1;
            selectedIconResourceId = -1;
            isBookmarked = false;
        }

        public DataHolder(String dataHolderTitle, int resourceImageId, int selectedResourceImageId) {
            title = dataHolderTitle;

            isHeader = false;
            isNotRepresetativeOfData = true;
            isCurrentlySelected = false;
            iconResourceId = resourceImageId;
            selectedIconResourceId = selectedResourceImageId;
            isBookmarked = false;
        }

        public CourseDetailsAdapter.DataHolder setAsSelected() {
            isCurrentlySelected = true;
            return this;
        }

        public CourseDetailsAdapter.DataHolder setAsBookmarked() {
            isBookmarked = true;
            return this;
        }

        public CourseDetailsAdapter.DataHolder setSelectable(boolean selectable) {
            isSelectable = selectable;
            return this;
        }

        public CourseDetailsAdapter.DataHolder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }
    }

    /**
     * Shared by both holder kinds so getView can refresh a row without knowing its type.
     */
    private interface ViewHolder {
        void refresh(int position);
    }

    class SubjectViewHolder implements CourseDetailsAdapter.ViewHolder {
        private TextView tvBadge;
        private ImageView ivIcon;
        private TextView tvText;
        private View root;
        private RelativeLayout rlSubjectItemRoot;
        private ImageView ivCheckMark;
        private ImageView ivBookMark;
        private int mPosition;

        public SubjectViewHolder(View root) {
            this.root = root;
            rlSubjectItemRoot = (RelativeLayout) root.findViewById(R.id.rlSubjectItemRoot);
            tvBadge = (TextView) root.findViewById(R.id.tvBadge);
            ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            tvText = (TextView) root.findViewById(R.id.tvText);
            ivCheckMark = (ImageView) root.findViewById(R.id.ivCheckMark);
            ivBookMark = (ImageView) root.findViewById(R.id.ivBookMark);

            rlSubjectItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // mPosition is reset on every refresh, so it names the row this recycled view
                    // currently shows.
                    CourseDetailsAdapter.DataHolder selectedDataHolderBeforePositionUpdated = getItem(mPosition);

                    if (!selectedDataHolderBeforePositionUpdated.isSelectable) {
                        // do nothing
                    } else {
                        // Selection is changed directly here rather than through
                        // setCurrentlySelectedItem, so the listener below is called only once per
                        // tap.
                        if (mCurrentlySelectedItem != null) {
                            mCurrentlySelectedItem.isCurrentlySelected = false;
                        }
                        selectedDataHolderBeforePositionUpdated.isCurrentlySelected = true;
                        mCurrentlySelectedItem = selectedDataHolderBeforePositionUpdated;
                        notifyDataSetChanged();
                    }

                    // the listener is notified even for items that are not selectable
                    if (mListener != null) {
                        mListener.onItemSelected(selectedDataHolderBeforePositionUpdated);
                    }
                }
            });
        }

        @Override
        public void refresh(int position) {
            mPosition = position;

            // Each branch below sets every view's state, because a recycled view still holds the
            // previous row's colours, visibility and text.
            CourseDetailsAdapter.DataHolder dh = getItem(position);

            V2SubjectEntity subjectEntity = dh.subjectsEntity;

            if (dh.isCurrentlySelected) {
                rlSubjectItemRoot.setBackgroundColor(root.getResources().getColor(R.color.wgu_accent_azure));
                tvText.setTextColor(Color.WHITE);
            } else {
                rlSubjectItemRoot.setBackgroundColor(Color.WHITE);
                tvText.setTextColor(root.getResources().getColor(R.color.wgu_secondary_slate));
            }
            // A skipped or completed subject shows a tinted check. Otherwise the check is hidden,
            // keeping its space (INVISIBLE) when the row has an icon and collapsing it (GONE) when
            // it has none.
            if (subjectEntity != null && isSubjectSkippedOrCompleted(subjectEntity)) {
                ivCheckMark.setVisibility(View.VISIBLE);
                ivCheckMark.setImageResource(R.drawable.ic_outline_check_white);
                ivCheckMark.clearColorFilter();
                ivCheckMark.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_sea));
            } else if (dh.iconResourceId >= 0) {
                ivCheckMark.setVisibility(View.INVISIBLE);
            } else {
                ivCheckMark.setVisibility(View.GONE);
            }

            // Data rows show the title of their subject, or of their topic when built from one.
            if (dh.isNotRepresetativeOfData) {
                tvText.setText(dh.title);
            } else {
                tvText.setText(subjectEntity != null ? subjectEntity.getTitle() : dh.topicEntity.getTitle());
            }

            if (dh.isBookmarked) {
                ivBookMark.setVisibility(View.VISIBLE);
            } else {
                ivBookMark.setVisibility(View.GONE);
            }

            // A badge count of 0 or more replaces the icon; for example a count of 3 shows "3" and
            // leaves the icon's space blank.
            if (dh.badgeCount > -1) {
                tvBadge.setText("" + dh.badgeCount);
                tvBadge.setVisibility(View.VISIBLE);
                // Posted so it runs after the row is laid out. The badge shrinks to 75% around its
                // centre over one second, and REVERSE with 5 repeats gives six passes in about six
                // seconds, ending back at full size.
                tvBadge.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvBadge != null) {
                            tvBadge.requestLayout();
                            // Create a ScaleAnimation to pulse the badge size
                            ScaleAnimation fadeOutAnimation = new ScaleAnimation(1f, 0.75f, 1f, 0.75f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            fadeOutAnimation.setDuration(1000);
                            fadeOutAnimation.setRepeatMode(Animation.REVERSE);
                            fadeOutAnimation.setRepeatCount(5);
                            fadeOutAnimation.setInterpolator(new LinearInterpolator());
                            tvBadge.setAnimation(fadeOutAnimation);
                            fadeOutAnimation.start();
                        }
                    }
                });
                ivIcon.setVisibility(View.INVISIBLE);
            } else {
                // Clearing the animation stops a pulse left over from a recycled row that had a
                // badge.
                tvBadge.setVisibility(View.GONE);
                tvBadge.clearAnimation();
                // A selected row prefers its selected icon; otherwise it falls back to the normal
                // icon, which is hidden when negative.
                if (dh.isCurrentlySelected && dh.selectedIconResourceId != -1) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(dh.selectedIconResourceId);
                } else if (dh.iconResourceId == -1 || dh.iconResourceId < 0) {
                    ivIcon.setVisibility(View.GONE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(dh.iconResourceId);
                }
            }
        }
    }

    class HeaderViewHolder implements CourseDetailsAdapter.ViewHolder {
        private TextView tvBadge;
        private ImageView ivIcon;
        private TextView tvText;
        private View root;
        private ImageView ivCheckMark;
        private int mPosition;

        public HeaderViewHolder(View root) {
            this.root = root;
            tvBadge = (TextView) root.findViewById(R.id.tvBadge);
            ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            tvText = (TextView) root.findViewById(R.id.tvText);
            ivCheckMark = (ImageView) root.findViewById(R.id.ivCheckMark);
        }

        @Override
        public void refresh(int position) {
            mPosition = position;

            CourseDetailsAdapter.DataHolder dh = getItem(position);

            // Header rows never show a badge or icon, and their check mark is always visible.
            tvBadge.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            ivCheckMark.setVisibility(View.VISIBLE);

            // Every header shows the same overall progress from mActivitiesCountEntity, not its
            // own title. With 3 of 10 activities skipped or completed, the text is the
            // progress_activities string, 3, the progress_of string and 10, joined by single
            // spaces.
            String progressText = root.getResources().getString(R.string.progress_activities) + " " +
                    mActivitiesCountEntity.getSkippedOrCompletedActivitiesCount() + " " + root.getResources().getString(R.string.progress_of) + " " +
                    mActivitiesCountEntity.getTotalActivitiesCount();

            tvText.setText(progressText);
        }
    }
}
