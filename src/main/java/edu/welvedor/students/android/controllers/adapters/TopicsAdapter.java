/*
 * Adapts a map of course topics to their activity lists into rows for an Android AdapterView, one
 * card per topic, each holding cards for that topic's activities. setItems rebuilds the DataHolder
 * entries, inflates one activity view per activity up front and sorts topics by numeric position,
 * while updateItems swaps new activity lists into existing holders matched by topic id. Both first
 * refill the shared mSkipOrCompleteMap, from which every completion count, button state and check
 * icon is read. getView binds a recycled topic row through TopicViewHolder, which moves the
 * holder's prebuilt activity views into that row; taps on activity buttons go to
 * TopicsAdapterEventListener and the tapped card is redrawn.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.legacy.util.AdditionalTagHandler;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.course.BookmarkEntity;
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.view.webview.WebViewComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class TopicsAdapter extends BaseAdapter {
    public static final String TAG = "TopicsAdapter";
    /**
     * Receives topic taps and the four mark or unmark requests; every call site checks it for
     * null, so a null listener makes those taps do nothing.
     */
    private final TopicsAdapterEventListener mListener;
    /**
     * Topic rows in display order; rebuilt by setItems and updated in place by updateItems.
     */
    private final List<DataHolder> mItems;
    private final LayoutInflater mLayoutInflater;
    /**
     * Skip/complete state keyed by activity id. An activity with no entry reads as neither skipped
     * nor completed, and if two entities share an id the later one in the input list wins.
     */
    private final Map<String, V2SkipOrCompleteEntity> mSkipOrCompleteMap = new HashMap<String, V2SkipOrCompleteEntity>();
    private final Activity mActivity;
    /**
     * Compared by topic against each row in setBookMarkVisibility; while null, every bookmark icon
     * is hidden.
     */
    private BookmarkEntity mBookMarkEntity;
    /**
     * Passed to each activity's WebViewComponent through its DataSupplier.
     */
    private String mCourseVersionId;


    public TopicsAdapter(Activity activity,
            Map<V2TopicEntity, List<V2ActivityEntity>> topics,
            List<V2SkipOrCompleteEntity> skipOrCompleteEntities, LayoutInflater mLayoutInflater,
            TopicsAdapterEventListener mListener, String courseVersionId) {
        this.mListener = mListener;
        this.mItems = new ArrayList<DataHolder>();
        this.mLayoutInflater = mLayoutInflater;
        mActivity = activity;
        mCourseVersionId = courseVersionId;
        // Building the items reads mSkipOrCompleteMap and mLayoutInflater, so the fields above
        // must be assigned before this call.
        setItems(topics, skipOrCompleteEntities);
    }

    /**
     * Replaces all rows. The state map is filled first because each new DataHolder counts its
     * finished activities from it while it is being constructed. Every activity view is inflated
     * again here, so any earlier expansion state is lost and each activity starts collapsed.
     */
    public void setItems(Map<V2TopicEntity, List<V2ActivityEntity>> data, List<V2SkipOrCompleteEntity> skipOrCompleteEntities) {
        mSkipOrCompleteMap.clear();
        // A null or empty list leaves the map empty, so every activity reads as neither skipped
        // nor completed.
        if (skipOrCompleteEntities != null && !skipOrCompleteEntities.isEmpty()) {
            for (V2SkipOrCompleteEntity oldSkipOrCompleteEntity : skipOrCompleteEntities) {
                mSkipOrCompleteMap.put(oldSkipOrCompleteEntity.getActivityId(), oldSkipOrCompleteEntity);
            }
        }

        mItems.clear();
        // Key set order follows the map implementation, which is why the rows are sorted
        // afterwards.
        Set<V2TopicEntity> topics = data.keySet();
        for (V2TopicEntity topic : topics) {
            // Each topic must map to a non-null list, since the holder calls size() on it at once.
            List<V2ActivityEntity> activities = data.get(topic);
            mItems.add(new DataHolder(topic, activities));
        }

        for (DataHolder dataHolder : mItems) {
            dataHolder.initializeActivityViews(mLayoutInflater);
        }

        // Orders by topic position parsed as an integer, so "2" sorts before "10", where a text
        // comparison would put "10" first. If either position fails to parse, the pair is treated
        // as equal.
        Comparator<DataHolder> comparator = new Comparator<DataHolder>() {
            @Override
            public int compare(DataHolder lhs, DataHolder rhs) {
                try {
                    if (Integer.parseInt(lhs.topic.getPosition()) < Integer.parseInt(rhs.topic.getPosition())) {
                        return -1;
                    } else if (Integer.parseInt(lhs.topic.getPosition()) == Integer.parseInt(rhs.topic.getPosition())) {
                        return 0;
                    } else {
                        return 1;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }
        };

        Collections.sort(mItems, comparator);

        // Tells the attached view to rebind every row.
        notifyDataSetChanged();
    }


    /**
     * Instead of wiping out the list and creating a new one, updates the existing topics
     * with updated entities of the old ones.
     */
    public void updateItems(Map<V2TopicEntity, List<V2ActivityEntity>> data,
            List<V2SkipOrCompleteEntity> skipOrCompleteEntities) {
        // The map must be refreshed before updateActivities runs, because its recount and each
        // card's setViews read it.
        mSkipOrCompleteMap.clear();
        if (skipOrCompleteEntities != null && !skipOrCompleteEntities.isEmpty()) {
            for (V2SkipOrCompleteEntity oldSkipOrCompleteEntity : skipOrCompleteEntities) {
                mSkipOrCompleteMap.put(oldSkipOrCompleteEntity.getActivityId(), oldSkipOrCompleteEntity);
            }
        }

        // iterate data that has changes...
        Set<V2TopicEntity> topics = data.keySet();
        // Topics are matched by id against every row. Topics in data with no matching row are
        // ignored, and no rows are added, removed or re-sorted. Rows whose topic is absent from
        // data keep counts and card states computed from the previous map.
        for (V2TopicEntity topic : topics) {
            // ...and try to find a topic that may need update...
            for (DataHolder dataHolder : mItems) {
                // ...if the ids are equal...
                if (topic.getId().equals(dataHolder.topic.getId())) {
                    // ...then update the activities
                    dataHolder.updateActivities(data.get(topic));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * All three state checks look the activity up by id, return false when the map has no entry,
     * and otherwise use the entity's own flag.
     */
    private boolean isActivitySkipped(V2ActivityEntity activity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        } else {
            return skipOrCompleteEntity.isActivitySkipped();
        }
    }

    private boolean isActivityCompleted(V2ActivityEntity activity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        } else {
            return skipOrCompleteEntity.isActivityCompleted();
        }
    }

    private boolean isActivitySkippedOrCompleted(V2ActivityEntity activity) {
        V2SkipOrCompleteEntity skipOrCompleteEntity = mSkipOrCompleteMap.get(activity.getId());
        if (skipOrCompleteEntity == null) {
            return false;
        } else {
            return skipOrCompleteEntity.isActivityCompletedOrSkipped();
        }
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow a topic when setItems re-sorts the rows.
        return position;
    }

    @Override
    public DataHolder getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated with its holder stored in the tag. A recycled row reuses its
        // holder, and refresh rebinds it in both cases because the row may now show a different
        // topic.
        TopicViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_topic, parent, false);
            holder = new TopicViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }

        holder.refresh(position);
        return convertView;
    }

    /**
     * Only stores the bookmark; the icon moves when rows are next refreshed, since nothing here
     * notifies the list.
     */
    public void updateBookMark(BookmarkEntity bookMarkEntity) {
        Log.d(TAG, "updateBookMark():");
        mBookMarkEntity = bookMarkEntity;
    }

    /**
     * Callbacks fired by taps; the adapter changes no state of its own when they fire, and only
     * redraws the tapped activity card.
     */
    public interface TopicsAdapterEventListener {
        public void onTopicClick(V2TopicEntity topicEntity);
        public void onSetAsComplete(V2ActivityEntity activityEntity);
        public void onSetAsIncomplete(V2ActivityEntity activityEntity);
        public void onSetAsSkipped(V2ActivityEntity activityEntity);
        public void onSetAsUnSkipped(V2ActivityEntity activityEntity);
    }

    /**
     * Holds one topic row's data plus its prebuilt activity views. The views live here rather than
     * in the recycled row, and each refresh moves them into whichever row currently shows this
     * topic.
     */
    public class DataHolder {
        public V2TopicEntity topic;
        public List<V2ActivityEntity> activities;
        /**
         * Both counts feed the progress text and change only in
         * updateActivityCompletionAndSkippedCount.
         */
        public int numberOfSkippedAndCompletedActivities = 0;
        public int numberOfTotalActivities = 0;
        /**
         * Parallel to activities by index: activityViews[i] shows activities.get(i) through the
         * ActivityViewHolder stored in its tag.
         */
        public View[] activityViews;

        public DataHolder(V2TopicEntity topic, List<V2ActivityEntity> activities) {
            this.topic = topic;
            this.activities = activities;
            updateActivityCompletionAndSkippedCount();
        }

        /**
         * Example: five activities, two completed and one skipped, give
         * numberOfSkippedAndCompletedActivities 3 and numberOfTotalActivities 5. Each activity
         * adds at most one, because the combined flag is used.
         */
        public void updateActivityCompletionAndSkippedCount() {

            // Add up the number of total and skipped/completed activities
            numberOfSkippedAndCompletedActivities = 0;
            numberOfTotalActivities = activities.size();
            for (V2ActivityEntity a : activities) {
                if (isActivitySkippedOrCompleted(a)) {
                    numberOfSkippedAndCompletedActivities++;
                }
            }
        }

        /**
         * Views are inflated without a parent because the row that will host them is not known
         * yet. The index i given to each holder ties that view to activities.get(i) for as long as
         * the view exists.
         */
        public void initializeActivityViews(LayoutInflater layoutInflater) {
            activityViews = new View[activities.size()];
            for (int i = 0; i < activityViews.length; i++) {
                View activityView = layoutInflater.inflate(R.layout.item_activity, null, false);
                // Create the view holder for each activity
                activityView.setTag(new ActivityViewHolder(activityView, i, TopicsAdapter.DataHolder.this));
                activityViews[i] = activityView;
            }
        }

        /**
         * Clears the target container and moves each activity view into it. A view can have only
         * one parent, and addView throws when it already has one, so each view is first detached
         * from whatever row last held it, which after recycling may be another topic's container.
         * Failures in either step go to WGUtils.addExceptionEvent, and the loop goes on with the
         * next view.
         */
        public void attachActivityViews(ViewGroup parentView) {
            parentView.removeAllViews();
            for (int i = 0; i < activityViews.length; i++) {
                try {
                    if (activityViews[i].getParent() instanceof ViewGroup) {
                        ((ViewGroup) activityViews[i].getParent()).removeView(activityViews[i]);
                    }
                } catch (Exception e) {
                    WGUtils.addExceptionEvent(e);
                }
                try {
                    parentView.addView(activityViews[i]);
                } catch (Exception e) {
                    WGUtils.addExceptionEvent(e);
                }
            }
        }

        /**
         * Swaps in a new activity list. When the count changed, views and holders are rebuilt for
         * the new list. When it is the same, the existing holders keep their expanded state and
         * redraw, reading the new list at their fixed index. Counts are recomputed last, and
         * rebuilt views reach a row only through the next getView.
         */
        public void updateActivities(List<V2ActivityEntity> updatedActivities) {
            activities = updatedActivities;
            if (activityViews.length != activities.size()) {
                initializeActivityViews(mLayoutInflater);
            }
            for (int i = 0; i < activityViews.length; i++) {
                ((ActivityViewHolder) activityViews[i].getTag()).setViews();
            }
            updateActivityCompletionAndSkippedCount();
        }
    }

    /**
     * Binds one topic row; position is saved so onClick can find the topic shown at the time of
     * the tap.
     */
    class TopicViewHolder implements View.OnClickListener {
        public final View root;
        public CardView topicCardView;
        public TextView tvTopicTitle;
        public TextView tvTopicProgress;
        public TextView tvTopicDescription;
        public LinearLayoutCompat llActivityContainer;
        public ImageView ivBookMark;
        public int position;

        public TopicViewHolder(View v) {
            root = v;
            topicCardView = (CardView) v.findViewById(R.id.topicCardView);
            tvTopicTitle = (TextView) v.findViewById(R.id.tvTopicTitle);
            tvTopicProgress = (TextView) v.findViewById(R.id.tvTopicProgress);
            tvTopicDescription = (TextView) v.findViewById(R.id.tvTopicDescription);
            llActivityContainer = (LinearLayoutCompat) v.findViewById(R.id.llActivityContainer);
            ivBookMark = (ImageView) v.findViewById(R.id.ivBookMark);
        }

        public void refresh(int position) {
            this.position = position;
            DataHolder data = getItem(position);

            root.setOnClickListener(this);
            // Container clicks reach onClick, but only root clicks are forwarded, so taps on the
            // activity area are not treated as topic taps.
            llActivityContainer.setOnClickListener(TopicViewHolder.this);

            tvTopicTitle.setText(WGUtils.replaceAsciiChars(data.topic.getTitle()));
            String description = data.topic.getInstruction();
            // Falls back to the title when the instruction is null or empty.
            if (StringUtils.isEmpty(description)) {
                description = data.topic.getTitle();
            }
            tvTopicDescription.setText(WGUtils.replaceAsciiChars(description, null, new AdditionalTagHandler()));

            // Pulls this topic's prebuilt activity views out of any other row and into this one.
            data.attachActivityViews(llActivityContainer);
            // Joins the label, the finished count, the delimiter string and the total with single
            // spaces; 3 finished out of 5 gives "<label> 3 <delimiter> 5".
            tvTopicProgress.setText(
                    mActivity.getString(R.string.topics_activities)
                            + " "
                            + data.numberOfSkippedAndCompletedActivities
                            + " "
                            + mActivity.getString(R.string.topics_activities_delimiter)
                            + " "
                            + data.numberOfTotalActivities);

            setBookMarkVisibility(data);
        }

        /**
         * Shows the bookmark icon only on the topic the current bookmark points to.
         */
        private void setBookMarkVisibility(DataHolder data) {
            Log.d(TAG, String.format("TopicViewHolder -> setBookMarkVisibility(topic = %s)", data.topic.getId()));
            Activity activity = mActivity;

            // The icon shows only when the host is an ActivityCourse, a bookmark is set and the
            // topic that CourseStudyPlanFacadeV2 resolves from it has this row's id. Every other
            // case sets GONE, which also clears the icon from a recycled row.
            if (activity instanceof ActivityCourse
                    && mBookMarkEntity != null) {
                ActivityCourse getActivityCourse = (ActivityCourse) activity;
                V2TopicEntity topicEntity = CourseStudyPlanFacadeV2.INSTANCE.getTopicFromBookmark(mBookMarkEntity);
                if (topicEntity != null
                        && topicEntity.getId().equals(data.topic.getId())) {
                    Log.d(TAG, String.format("TopicViewHolder -> setBookMarkVisibility(topic = %s): setting bookmark as VISIBLE", data.topic.getId()));
                    ivBookMark.setVisibility(View.VISIBLE);
                } else {
                    if (topicEntity == null) {
                        Log.d(TAG, String.format("TopicViewHolder -> setBookMarkVisibility(topic = %s): topicFromBookMark is NULL", data.topic.getId()));
                    } else {
                        Log.d(TAG, String.format("TopicViewHolder -> setBookMarkVisibility(topic = %s): (topicFromBookMark.id = %s) != (topic.id = %s)"
                                , data.topic.getId()
                                , topicEntity.getId()
                                , data.topic.getId()
                        ));
                    }
                    ivBookMark.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG, String.format("TopicViewHolder -> setBookMarkVisibility(topic = %s): Activity is not instnaceof ActivityCourse"
                        , data.topic.getId()
                ));
                ivBookMark.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Only taps on the row root reach the listener, with the topic looked up from the
            // position saved in refresh.
            if (v == root) {
                if (mListener != null) {
                    mListener.onTopicClick(TopicsAdapter.this.getItem(position).topic);
                }
            }
        }
    }

    /**
     * Binds one activity card; it stays in the view's tag for the view's lifetime and is tied to a
     * fixed index in its DataHolder's current activity list.
     */
    class ActivityViewHolder implements View.OnClickListener {
        public final View root;
        public CardView activityCardView;
        public TextView tvActivityTitle;
        public LinearLayoutCompat llOuterButtonsHolder;
        public TextView tvMarkedAs;
        public LinearLayoutCompat llInnerButtonsHolder;
        public Button bMarkAsCompleted;
        public Button bMarkAsSkipped;
        public LinearLayoutCompat llCardViewLayout;
        WebView wvContent;
        public final int activityPosition;
        /**
         * Current expansion state, flipped by taps on the title or the expand icon.
         */
        public boolean isExpanded;
        private ImageView ivExpandCollapse;
        private ImageView ivCheckActivityComplete;
        public final DataHolder dataHolder;
        private final String CLASS_NAME = ActivityViewHolder.class.getCanonicalName();

        public ActivityViewHolder(View v, int position, DataHolder dataHolder) {
            root = v;
            activityPosition = position;
            this.dataHolder = dataHolder;
            activityCardView = (CardView) v.findViewById(R.id.activityCardView);
            tvActivityTitle = (TextView) v.findViewById(R.id.tvActivityTitle);
            llOuterButtonsHolder = (LinearLayoutCompat) v.findViewById(R.id.llOuterButtonsHolder);
            tvMarkedAs = (TextView) v.findViewById(R.id.tvMarkedAs);
            llInnerButtonsHolder = (LinearLayoutCompat) v.findViewById(R.id.llInnerButtonsHolder);
            bMarkAsCompleted = (Button) v.findViewById(R.id.bMarkAsCompleted);
            bMarkAsSkipped = (Button) v.findViewById(R.id.bMarkAsSkipped);
            llCardViewLayout = (LinearLayoutCompat) v.findViewById(R.id.llCardViewLayout);
            wvContent = (WebView) v.findViewById(R.id.wvContent);
            ivExpandCollapse = (ImageView) v.findViewById(R.id.ivExpandCollapse);
            ivCheckActivityComplete = (ImageView) v.findViewById(R.id.ivCheckByTitleItemActivity);
            // The card layout animates children that appear or vanish, but the change animation
            // for the remaining children when one disappears is turned off.
            LayoutTransition llCardViewLayoutLT = new LayoutTransition();
            llCardViewLayoutLT.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            llCardViewLayout.setLayoutTransition(llCardViewLayoutLT);

            // State is drawn before collapsing, so each new card starts collapsed with its content
            // and buttons hidden.
            setViews();
            setExpansion(false);
        }

        /**
         * Redraws the card from mSkipOrCompleteMap and the activity at activityPosition; called on
         * creation, after each button tap and from updateActivities.
         */
        private void setViews() {

            V2ActivityEntity activity = dataHolder.activities.get(activityPosition);
            tvActivityTitle.setText(WGUtils.replaceAsciiChars(activity.getTitle()));

            tvActivityTitle.setOnClickListener(ActivityViewHolder.this);
            ivExpandCollapse.setOnClickListener(ActivityViewHolder.this);
            bMarkAsCompleted.setOnClickListener(ActivityViewHolder.this);
            bMarkAsSkipped.setOnClickListener(ActivityViewHolder.this);

            // The completed block runs first and the skipped block second, and the second sets
            // bMarkAsCompleted's visibility again. Traced: completed only leaves Completed shown
            // and selected with Skip hidden; skipped only leaves Skipped shown and selected with
            // Complete hidden; neither shows both buttons unselected.
            if (isActivityCompleted(activity)) {
                bMarkAsCompleted.setSelected(true);
                bMarkAsSkipped.setVisibility(View.GONE);
                bMarkAsCompleted.setText(R.string.global_completed);
                bMarkAsCompleted.setTextColor(root.getResources().getColor(R.color.white));
            } else {
                bMarkAsCompleted.setSelected(false);
                bMarkAsSkipped.setVisibility(View.VISIBLE);
                bMarkAsCompleted.setText(R.string.global_complete);
                bMarkAsCompleted.setTextColor(root.getResources().getColor(R.color.wgu_navy));
            }

            if (isActivitySkipped(activity)) {
                bMarkAsSkipped.setSelected(true);
                bMarkAsCompleted.setVisibility(View.GONE);
                bMarkAsSkipped.setText(R.string.global_skipped);
                bMarkAsSkipped.setTextColor(root.getResources().getColor(R.color.wgu_white));
            } else {
                bMarkAsSkipped.setSelected(false);
                bMarkAsCompleted.setVisibility(View.VISIBLE);
                bMarkAsSkipped.setText(R.string.global_skip);
                bMarkAsSkipped.setTextColor(root.getResources().getColor(R.color.wgu_navy));
            }

            // The marked or mark-as text and a green or stone tint on the check icon follow the
            // combined skipped-or-completed state.
            if (isActivitySkippedOrCompleted(activity)) {
                tvMarkedAs.setText(root.getResources()
                        .getString(R.string.skip_complete_marked_as));
                ivCheckActivityComplete.setImageResource(R.drawable.ic_activity_complete);

                ivCheckActivityComplete.setColorFilter(
                        new PorterDuffColorFilter(root.getContext()
                                .getResources()
                                .getColor(R.color.wgu_jason_green), PorterDuff.Mode.SRC_ATOP)
                );

            } else {
                tvMarkedAs.setText(root.getResources().getString(R.string.skip_complete_mark_as));
                ivCheckActivityComplete.setImageResource(R.drawable.ic_activity_incomplete);

                ivCheckActivityComplete.setColorFilter(
                        new PorterDuffColorFilter(root.getContext()
                                .getResources()
                                .getColor(R.color.wgu_stone), PorterDuff.Mode.SRC_ATOP)
                );

                // In the unfinished case the title's right-hand compound drawable is cleared and
                // the other three are kept.
                Drawable[] compoundDrawables = tvActivityTitle.getCompoundDrawables();
                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(
                        compoundDrawables[0], // drawableLeft
                        compoundDrawables[1], // drawableTop
                        null, // drawableRight
                        compoundDrawables[3]); // drawableBottom
            }

            // Instruction HTML is loaded only when present: iframe tags are removed, ratings
            // markup is inserted by the facade, and the asset folder serves as base URL so
            // relative references resolve against bundled assets. When it is null, the WebView
            // keeps whatever it last showed and no WebViewComponent is built.
            String content = activity.getInstruction();

            if (content != null) {
                content = CourseStudyPlanFacadeV2.INSTANCE.removeHtmlIFrameTag(content);
                content = CourseStudyPlanFacadeV2.INSTANCE.insertMobileFriendlyRatings(root.getContext(), content);
                wvContent.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
                // A WebViewComponent is built over wvContent on every redraw that has content. Its
                // supplier gives the course code reached through the activity's topic, subject and
                // course, the activity title, this adapter's mCourseVersionId, and no department.
                WebViewComponent anyEffortAssessmentRequestComponent = new WebViewComponent(
                                mActivity,
                                wvContent,
                                new WebViewComponent.DataSupplier() {
                                    @Override
                                    public String getCourseCode() {
                                        return activity.getTopicEntity().getSubjectEntity().getCourseEntity().getCode();
                                }

                                    @Override
                                    public String getActivityName() {
                                        return activity.getTitle();
                                    }

                                    @Override
                                    public String getCourseVersionId() {
                                        return mCourseVersionId;
                                    }

                                    @Override
                                    public DepartmentEntity getDepartmentEntity() {
                                        return null;
                                    };
                                });
            }
        }

        /**
         * Uses the theme-aware getDrawable from API 21 on, with no theme, and the older
         * single-argument overload below that.
         */
        public Drawable loadDrawable(int resId) {
            if (Build.VERSION.SDK_INT >= 21) {
                return root.getResources().getDrawable(resId, null);
            } else {
                //noinspection deprecation
                return root.getResources().getDrawable(resId);
            }
        }

        /**
         * Collapsed shows the collapse icon, a single-line title and hides the buttons and
         * content; expanded shows the expand icon, a wrapping title, the buttons and the content.
         * Both paths tint the icon with the bondi color and drop the title's left compound
         * drawable while keeping the other three; isExpanded is set last.
         */
        public void setExpansion(boolean expand) {
            if (!expand) {
                Drawable[] compoundDrawables = tvActivityTitle.getCompoundDrawables();

                Drawable collapse = loadDrawable(R.drawable.ic_collapse_v2);
                collapse.clearColorFilter();
                collapse.setColorFilter(
                        new PorterDuffColorFilter(root.getContext()
                                .getResources()
                                .getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP)
                );
                ivExpandCollapse.setImageDrawable(collapse);

                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null, // drawableLeft
                        compoundDrawables[1], // drawableTop
                        compoundDrawables[2], // drawableRight
                        compoundDrawables[3]); // drawableBottom

                tvActivityTitle.setSingleLine(true);
                llOuterButtonsHolder.setVisibility(View.GONE);
                wvContent.setVisibility(View.GONE);
                isExpanded = false;
            } else {
                Drawable[] compoundDrawables = tvActivityTitle.getCompoundDrawables();

                Drawable expandDrawable = loadDrawable(R.drawable.ic_expand_v2);
                expandDrawable.setColorFilter(
                        new PorterDuffColorFilter(root.getContext()
                                .getResources()
                                .getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP)
                );
                ivExpandCollapse.setImageDrawable(expandDrawable);

                tvActivityTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null, // drawableLeft
                        compoundDrawables[1],
                        compoundDrawables[2],
                        compoundDrawables[3]);

                tvActivityTitle.setSingleLine(false);
                llOuterButtonsHolder.setVisibility(View.VISIBLE);
                wvContent.setVisibility(View.VISIBLE);

                isExpanded = true;
            }
        }

        private void toggleExpansion() {
            setExpansion(!isExpanded);
        }

        @Override
        public void onClick(View v) {
            // The title and expand icon toggle expansion. Each button calls the undo callback when
            // its state is already set and the set callback otherwise.
            if (v == tvActivityTitle || v == ivExpandCollapse) {
                toggleExpansion();
            } else if (v == bMarkAsCompleted) {
                if (mListener != null) {
                    V2ActivityEntity activity = dataHolder.activities.get(activityPosition);
                    if (isActivityCompleted(activity)) {
                        mListener.onSetAsIncomplete(activity);
                    } else {
                        mListener.onSetAsComplete(activity);
                    }

                    // setViews rereads mSkipOrCompleteMap, so the card shows the new state here
                    // only if the map's entries have already changed; otherwise the change appears
                    // when updateItems or setItems next runs. The topic's progress counts are not
                    // touched here.
                    setViews();
                }
            } else if (v == bMarkAsSkipped) {
                if (mListener != null) {
                    V2ActivityEntity activity = dataHolder.activities.get(activityPosition);
                    if (isActivitySkipped(activity)) {
                        mListener.onSetAsUnSkipped(activity);
                    } else {
                        mListener.onSetAsSkipped(activity);
                    }

                    setViews();
                }
            }
        }
    }
}
