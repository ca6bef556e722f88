/*
 * Backs a list of course navigation rows (subjects, topics, titled entries, headers, separators,
 * buttons and banners) and binds each row to one of several layouts. Callers build DataHolder rows
 * with chained builder calls and hand them in along with per-subject and per-topic completion
 * counts and a course-wide count. When getView is called, it picks a layout from the row's flags
 * and reuses a ViewHolder stored in the view's tag, and refresh redraws the text, icon, badge,
 * check mark, bookmark and selection colours. Selection and bookmark flags live on the shared
 * DataHolder objects, and every setter ends in a data-set change so the list redraws.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.course.ActivitiesCountEntity;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class COSAListAdapter extends BaseAdapter {

    /**
     * Colour resource painted behind the currently selected row; the resource id is resolved to a
     * colour on each bind.
     */
    private static final int selectedBackroundColorId = R.color.cosA_selected_state;
    private final LayoutInflater mLayoutInflater;
    private final Context context;

    /**
     * Completion counts keyed by subject or topic id; refreshSubject and refreshTopic look rows up
     * here to decide whether to show the check mark.
     */
    private final Map<String, ActivitiesCountEntity> mActivityCountCompletionMap = new HashMap<>();
    private final List<DataHolder> mItems = new ArrayList<>();

    /**
     * The single row that is drawn as selected; setCurrentlySelectedItem clears the previous
     * holder's flag before it replaces this one.
     */
    private DataHolder mCurrentlySelectedItem;
    private COSAListAdapterEventListener mListener;
    /**
     * Course-wide counts read only by refreshHeader to build the progress line.
     */
    private ActivitiesCountEntity mCourseActivityCountEntity;

    /**
     * Receives the row the user picked, or the row chosen when a bookmark is navigated to, once
     * the adapter has decided the row may be clicked.
     */
    public interface COSAListAdapterEventListener {
        void onItemSelected(DataHolder item);
    }

    public COSAListAdapter(
            final Context context,
            final List<DataHolder> items,
            final Map<String, ActivitiesCountEntity> activityCompletionCountMap,
            final ActivitiesCountEntity courseActivityCountEntity,
            final LayoutInflater layoutInflater,
            final COSAListAdapterEventListener listener
    ) {
        this.context = context;
        mLayoutInflater = layoutInflater;
        mListener = listener;
        mCourseActivityCountEntity = courseActivityCountEntity;

        // Both setters copy into the adapter's own list and map, so later changes to the caller's
        // collections are not seen; the DataHolder objects themselves are shared, not copied.
        setItems(items);
        setActivityCompletionCountMap(activityCompletionCountMap);
    }

    public void setItems(final List<DataHolder> items) {
        mItems.clear();
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    public void setActivityCompletionCountMap(final Map<String, ActivitiesCountEntity> activityCompletionCountMap) {
        mActivityCountCompletionMap.clear();
        mActivityCountCompletionMap.putAll(activityCompletionCountMap);
        notifyDataSetChanged();
    }

    public void setCourseActivityCountEntity(final ActivitiesCountEntity courseActivityCountEntity) {
        mCourseActivityCountEntity = courseActivityCountEntity;
        notifyDataSetChanged();
    }


    /**
     * Marks as bookmarked only the rows whose subject id matches and clears the flag on every
     * other row; a null subject selects the row titled with the introduction string instead.
     */
    public void setBookMarked(final V2SubjectEntity subjectEntity, final boolean doNavigateToBookmark) {
        if (subjectEntity == null) {         //for introduction/initial case
            for (DataHolder i : mItems) {
                if (i.isForTitle() && i.title.equals(context.getString(R.string.global_introduction))) {
                    i.isCurrentlyBookmarked = true;
                    if (doNavigateToBookmark) {
                        // With navigation on, the bookmarked row also becomes the selection and
                        // the listener fires if the row is clickable.
                        setCurrentlySelectedItem(i, true);
                    }
                } else {
                    i.isCurrentlyBookmarked = false;
                }
            }
        } else {
            for (DataHolder i : mItems) {
                if (i.isForSubject() && i.subjectEntity.getId().equals(subjectEntity.getId())) {
                    i.isCurrentlyBookmarked = true;
                    if (doNavigateToBookmark) {
                        setCurrentlySelectedItem(i, true);
                    }
                } else {
                    i.isCurrentlyBookmarked = false;
                }
            }
        }
        // When navigating, setCurrentlySelectedItem has already notified the list, so a second
        // notify is skipped here.
        if (!doNavigateToBookmark) {
            notifyDataSetChanged();
        }
    }

    /**
     * Same rules as the subject overload, but it matches topic rows by topic id.
     */
    public void setBookMarked(final V2TopicEntity topicEntity, final boolean doNavigateToBookmark) {
        if (topicEntity == null) {         //for introduction/initial case
            for (DataHolder i : mItems) {
                if (i.isForTitle() && i.title.equals(context.getString(R.string.global_introduction))) {
                    i.isCurrentlyBookmarked = true;
                    if (doNavigateToBookmark) {
                        setCurrentlySelectedItem(i, true);
                    }
                } else {
                    i.isCurrentlyBookmarked = false;
                }
            }
        } else {

            for (DataHolder i : mItems) {
                if (i.isForTopic() && i.topicEntity.getId().equals(topicEntity.getId())) {
                    i.isCurrentlyBookmarked = true;
                    if (doNavigateToBookmark) {
                        setCurrentlySelectedItem(i, true);
                    }
                } else {
                    i.isCurrentlyBookmarked = false;
                }
            }
        }
        if (!doNavigateToBookmark) {
            notifyDataSetChanged();
        }
    }

    /**
     * Selection and listener firing are checked apart: a row that is clickable but not selectable
     * fires the listener and leaves the old selection in place, while a selectable row that is not
     * clickable only moves the highlight.
     */
    public void setCurrentlySelectedItem(final DataHolder dataHolder, final boolean triggerListener) {
        if (dataHolder.isAllowedToBeSelected) {
            if (mCurrentlySelectedItem != null) {
                mCurrentlySelectedItem.setSelected(false);
            }
            dataHolder.setSelected(true);
            mCurrentlySelectedItem = dataHolder;
        }
        if (triggerListener && dataHolder.isAllowedToBeClicked) {
            if (mListener != null) {
                mListener.onItemSelected(dataHolder);
            }
        }
        notifyDataSetChanged();
    }

    //updates the badge of the first title item matching the given title
    public void updateItemBadgeCount(final String itemTitle, final int newCount) {
        for (DataHolder i : mItems) {
            if (i.isForTitle() && i.title.equals(itemTitle)) {
                i.withBadge(newCount);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public DataHolder getItem(final int position) {
        if (position > -1 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        DataHolder i = getItem(position);
        if (i.isForHeader() || i.isForSeparator()) {
            return ViewType.ITEM_HEADER_VIEW.ordinal();
        }
        if (i.isButton) {
            return ViewType.BUTTON_VIEW.ordinal();
        }
        if (i.isBanner) {
            return ViewType.BANNER_VIEW.ordinal();
        }
        if (i.isCPTBanner) {
            return ViewType.CPT_BANNER_VIEW.ordinal();
        }
        return ViewType.ITEM_VIEW.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new view is inflated only when there is nothing to recycle; its ViewHolder is kept in
        // the tag so later binds skip the view lookups.
        if (convertView == null) {
            ViewType viewType = ViewType.values()[getItemViewType(position)];
            View v = mLayoutInflater.inflate(viewType.viewId, parent, false);
            convertView = v;
            convertView.setTag(new ViewHolder(v, viewType));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Every bind goes through refresh, which resets visibility and colours because recycled
        // views still carry the state of the previous row.
        holder.refresh(position);

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One row's data, set up by chained builder calls; forSubject, forTopic and withTitle each
     * null out the other two, so only one of title, subject and topic is non-null, and the isForX
     * checks depend on that.
     */
    public static class DataHolder {
        /**
         * Any badge count at or below this sentinel hides the badge.
         */
        static final int NO_BADGE = -1;
        public static final int NO_ICON = -1;

        public String title;
        public V2SubjectEntity subjectEntity;
        public V2TopicEntity topicEntity;
        String buttonText;
        boolean isButton;
        boolean isSeparator;
        private boolean isBanner = false;
        private boolean isHeader;
        private boolean isCPTBanner = false;

        int iconResourceId = NO_ICON;
        int selectedIconResourceId = NO_ICON;
        int badgeCount = NO_BADGE;
        /**
         * Passed straight to setBackgroundColor when the row is not selected; as an ARGB int the
         * default of -1 is opaque white.
         */
        int backgroundColor = NO_ICON;

        /**
         * Gates whether setCurrentlySelectedItem moves the highlight to this row.
         */
        boolean isAllowedToBeSelected;
        /**
         * Gates whether a row tap or bookmark navigation reaches the adapter's listener.
         */
        boolean isAllowedToBeClicked;
        boolean isCurrentlyBookmarked;
        boolean isCurrentlySelected;
        /**
         * Bound to the Button for button rows and to the whole row view for disabled rows.
         */
        public View.OnClickListener listener = null;

        public DataHolder forSubject(final V2SubjectEntity subjectEntity) {
            this.subjectEntity = subjectEntity;
            this.topicEntity = null;
            this.title = null;
            this.isHeader = false;
            this.isSeparator = false;
            this.isAllowedToBeClicked = true;
            this.isAllowedToBeSelected = true;
            this.isButton = false;
            this.isDisabled = false;
            return this;
        }

        public DataHolder forTopic(final V2TopicEntity topicEntity) {
            this.topicEntity = topicEntity;
            this.subjectEntity = null;
            this.title = null;
            this.isHeader = false;
            this.isSeparator = false;
            this.isAllowedToBeClicked = true;
            this.isAllowedToBeSelected = true;
            this.isButton = false;
            this.isDisabled = false;
            return this;
        }

        public DataHolder withTitle(final String title) {
            this.title = title;
            this.subjectEntity = null;
            this.topicEntity = null;
            this.isHeader = false;
            this.isSeparator = false;
            this.isAllowedToBeClicked = true;
            this.isAllowedToBeSelected = true;
            this.isButton = false;
            this.isDisabled = false;
            return this;
        }

        public boolean isDisabled;
        public int iconColor;
        
        /**
         * Builds a greyed-out row whose tap is sent to the given listener through the row view's
         * own click handler, not through the selection path.
         */
        public DataHolder forDisabled(String title,
                                      int iconResourceId,
                                      COSAListAdapterEventListener eventListener) {
            this.title = title;
            this.iconResourceId = iconResourceId;
            this.subjectEntity = null;
            this.topicEntity = null;
            this.isHeader = false;
            this.isSeparator = false;
            this.isAllowedToBeClicked = true;
            this.isAllowedToBeSelected = true;
            this.isButton = false;
            this.isDisabled = true;
            // The lambda captures this holder, so the listener always receives this row whatever
            // position the recycled view is showing.
            this.listener = unused -> eventListener.onItemSelected(this);
            return this;
        }

        /**
         * Selectability is not touched here, so it keeps whatever an earlier builder call set; the
         * header is still not clickable.
         */
        public DataHolder forHeader() {
            this.title = null;
            this.subjectEntity = null;
            this.topicEntity = null;
            this.isHeader = true;
            this.isSeparator = false;
            this.isAllowedToBeClicked = false;
            this.isButton = false;
            this.isDisabled = false;
            return this;
        }

        public DataHolder forSeparator() {
            this.title = null;
            this.subjectEntity = null;
            this.topicEntity = null;
            this.isHeader = false;
            this.isSeparator = true;
            this.isAllowedToBeClicked = false;
            this.isButton = false;
            this.isDisabled = false;
            return this;
        }

        public DataHolder forButton(final String buttonText, final View.OnClickListener listener) {
            this.title = null;
            this.subjectEntity = null;
            this.topicEntity = null;
            this.isHeader = false;
            this.isSeparator = false;
            this.isAllowedToBeClicked = true;
            this.isButton = true;
            this.listener = listener;
            this.buttonText = buttonText;
            this.isDisabled = false;
            return this;
        }

        /**
         * Only raises the flag and leaves the other fields alone, so it can be chained after
         * another builder; a later forSubject or similar call does not clear it.
         */
        public DataHolder forBanner() {
            this.isBanner = true;
            return this;
        }

        public DataHolder forCPTBanner() {
            this.isCPTBanner = true;
            return this;
        }

        public DataHolder withIcon(int iconResourceId) {
            this.iconResourceId = iconResourceId;
            return this;
        }

        public DataHolder withSelectedIcon(int iconResourceId) {
            this.selectedIconResourceId = iconResourceId;
            return this;
        }

        /**
         * For example, withBadge(3) stores 3 and the row shows "3", while withBadge(0) or
         * withBadge(-2) stores NO_BADGE and the badge is hidden.
         */
        public DataHolder withBadge(int count) {
            if (count > 0) {
                this.badgeCount = count;
            } else {
                this.badgeCount = NO_BADGE;
            }
            return this;
        }

        public DataHolder setSelected(boolean isSelected) {
            this.isCurrentlySelected = isSelected;
            return this;
        }

        public DataHolder setSelectable(boolean isSelectable) {
            this.isAllowedToBeSelected = isSelectable;
            return this;
        }

        public DataHolder setClickable(boolean isClickable) {
            this.isAllowedToBeClicked = isClickable;
            return this;
        }

        public boolean isForTopic() {
            return this.topicEntity != null;
        }

        public boolean isForSubject() {
            return this.subjectEntity != null;
        }

        public boolean isForTitle() {
            return this.title != null;
        }

        public boolean isForHeader() {
            return isHeader;
        }

        boolean isForSeparator() {
            return isSeparator;
        }

        public DataHolder setIconColor(int to) {
            this.iconColor = to;
            return this;
        }
    }


    /**
     * Inner class so it can reach the adapter's selection, count map, context and getItem.
     */
    public class ViewHolder {

        /**
         * Updated on every refresh; the row click handler reads it when the tap happens, so a
         * recycled view reports the row it is showing now.
         */
        int position;
        View root;
        ViewType viewType;

        private RelativeLayout rlSubjectItemRoot;
        private TextView tvBadge;
        private ImageView ivIcon;
        private TextView tvText;
        private ImageView ivCheckMark;
        private ImageView ivBookMark;
        private Button button;

        public ViewHolder(View root, ViewType viewType) {
            this.root = root;
            this.viewType = viewType;

            // Each lookup may return null because the layouts do not all contain every child; the
            // null checks below depend on that.
            this.rlSubjectItemRoot = (RelativeLayout) root.findViewById(R.id.rlSubjectItemRoot);

            this.tvBadge = (TextView) root.findViewById(R.id.tvBadge);
            this.ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            this.tvText = (TextView) root.findViewById(R.id.tvText);
            this.ivCheckMark = (ImageView) root.findViewById(R.id.ivCheckMark);
            this.ivBookMark = (ImageView) root.findViewById(R.id.ivBookMark);
            this.button = (Button) root.findViewById(R.id.item_button);

            if (rlSubjectItemRoot != null) {
                // Tapping a row goes through the same selection path as navigation, with the
                // listener turned on.
                rlSubjectItemRoot.setOnClickListener(v -> {
                    final DataHolder item = getItem(position);
                    setCurrentlySelectedItem(item, true);
                });
            }
        }

        public void refresh(final int position) {
            this.position = position;

            DataHolder item = getItem(position);
            // Button rows only configure the button and then fall through to the shared bookmark,
            // icon and badge handling below.
            if (item.isButton) {
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(item.listener);
                    button.setText(item.buttonText);
                }
            } else if (item.isDisabled) {
                root.setOnClickListener(item.listener);

                int color = ContextCompat.getColor(context, R.color.wgu_stone);
                if (tvText != null) {
                    tvText.setVisibility(View.VISIBLE);
                    tvText.setText(item.title);
                    tvText.setTextColor(color);
                }

                if (ivIcon != null) {
                    if (item.iconResourceId != DataHolder.NO_ICON) {
                        ivIcon.setVisibility(View.VISIBLE);
                        ivIcon.setImageResource(item.iconResourceId);
                    } else {
                        ivIcon.setVisibility(View.GONE);
                    }
                    ivIcon.setColorFilter(color);
                }

                if (ivBookMark != null) {
                    ivBookMark.setVisibility(View.GONE);
                }

                if (tvBadge != null) {
                    tvBadge.setVisibility(View.GONE);
                }

                if (ivCheckMark != null) {
                    ivCheckMark.setVisibility(View.GONE);
                }

                // The subject or topic refresh may show the check mark again and replaces the
                // title text with the entity's title.
                if (item.isForSubject()) {
                    this.refreshSubject(item);
                }
                if (item.isForTopic()) {
                    this.refreshTopic(item);
                }
                return;
            } else {
                if (item.isForTitle()) {
                    this.refreshTitle(item);
                } else if (item.isForSubject()) {
                    this.refreshSubject(item);
                } else if (item.isForTopic()) {
                    this.refreshTopic(item);
                } else if (item.isForHeader()) {
                    this.refreshHeader();
                } else if (item.isForSeparator()) {
                    // Separators return before the icon and badge code, which would otherwise show
                    // the icon or badge that refreshSeparator just hid.
                    this.refreshSeparator();
                    return;
                }
            }

            if (this.ivBookMark != null) {
                if (item.isCurrentlyBookmarked) {
                    this.ivBookMark.setVisibility(View.VISIBLE);
                } else {
                    this.ivBookMark.setVisibility(View.GONE);
                }
            }

            if (ivIcon != null) {
                if (item.iconResourceId != DataHolder.NO_ICON) {
                    ivIcon.setImageResource(item.iconResourceId);
                    ivIcon.setVisibility(View.VISIBLE);
                    // Clears any stone tint left over when this view last showed a disabled row.
                    ivIcon.setColorFilter(null);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }

            if (rlSubjectItemRoot != null) {
                if (item.isCurrentlySelected) {
                    // The selected state uses white text and, when a selected icon id is set,
                    // tints the current icon white; the selected icon id itself is only checked
                    // against NO_ICON, and its image is not loaded here.
                    rlSubjectItemRoot.setBackgroundColor(root.getResources().getColor(selectedBackroundColorId));
                    this.tvText.setTextColor(Color.WHITE);
                    if (item.selectedIconResourceId != DataHolder.NO_ICON) {
                        ivIcon.setVisibility(View.VISIBLE);
                        ivIcon.setColorFilter(Color.WHITE);
                    }
                } else {
                    rlSubjectItemRoot.setBackgroundColor(item.backgroundColor);
                    this.tvText.setTextColor(root.getResources().getColor(R.color.palette_marine));
                }
            }

            if (this.tvBadge != null) {
                // A badge replaces the icon: the icon is made INVISIBLE so it keeps its space,
                // while with no badge the badge is GONE only if there is no icon, which keeps icon
                // rows aligned.
                if (item.badgeCount > DataHolder.NO_BADGE) {
                    this.tvBadge.setText(String.valueOf(item.badgeCount));
                    this.tvBadge.setVisibility(View.VISIBLE);
                    // Posted so the pulse starts after the badge has been laid out with its new
                    // text.
                    this.tvBadge.post(
                            () -> {
                                if(tvBadge != null){
                                    this.tvBadge.requestLayout();

                                    // Scales from full to 75% size around the badge centre over
                                    // 1000 ms and then reverses; with five repeats it plays six
                                    // passes, about six seconds in all.
                                    Animation action = new ScaleAnimation(1f, 0.75f, 1f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    action.setDuration(1000);
                                    action.setRepeatMode(Animation.REVERSE);
                                    action.setRepeatCount(5);
                                    action.setInterpolator(new LinearInterpolator());

                                    this.tvBadge.setAnimation(action);
                                    action.start();
                                }
                            }
                    );

                    this.ivIcon.setVisibility(View.INVISIBLE);
                } else {
                    if (item.iconResourceId == DataHolder.NO_ICON) {
                        this.tvBadge.setVisibility(View.GONE);
                    } else {
                        this.tvBadge.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Runs last so it overrides any earlier tint for these two titled rows; the title is
            // compared with resource strings, so it depends on the current locale.
            if (!StringUtils.isEmpty(item.title) && item.title.equals(context.getString(R.string.course_planning_tool))) {
                ivIcon.setColorFilter(item.iconColor);
            }

            // This title is matched ignoring case, unlike the check above.
            if (!StringUtils.isEmpty(item.title) && item.title.equalsIgnoreCase(context.getString(R.string.personal_learning_guide))) {
                ivIcon.setColorFilter(item.iconColor);
            }
        }

        /**
         * Hides the label with INVISIBLE rather than GONE, so the separator row keeps the text's
         * height.
         */
        private void refreshSeparator() {
            this.tvText.setVisibility(View.INVISIBLE);
            this.tvBadge.setVisibility(View.GONE);
            this.ivIcon.setVisibility(View.GONE);
        }

        /**
         * Title rows have no check mark, so any check left from a recycled subject or topic row is
         * hidden.
         */
        private void refreshTitle(DataHolder item) {
            //no check mark for titles
            ivCheckMark.setVisibility(View.GONE);

            this.tvText.setText(item.title);
        }

        /**
         * Shows the check mark only when the subject has counts, has activities and is marked
         * skipped or completed; it is white on the selected background and green otherwise.
         */
        private void refreshSubject(DataHolder item) {
            //populate and set the check mark
            final ActivitiesCountEntity subjectCounts = mActivityCountCompletionMap.get(item.subjectEntity.getId());
            if (subjectCounts != null && subjectCounts.hasActivities() && subjectCounts.isSkippedOrCompleted()) {
                ivCheckMark.setVisibility(View.VISIBLE);
                if (item.isCurrentlySelected) {
                    ivCheckMark.setImageResource(R.drawable.ic_activity_complete);
                    this.ivCheckMark.clearColorFilter();
                    this.ivCheckMark.setColorFilter(Color.WHITE);
                } else {
                    ivCheckMark.setImageResource(R.drawable.ic_activity_complete);
                    this.ivCheckMark.clearColorFilter();
                    this.ivCheckMark.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_jason_green));
                }
            } else {
                ivCheckMark.setVisibility(View.GONE);
            }

            // The subject title is passed through WGUtils.replaceAsciiChars before display.
            this.tvText.setText(WGUtils.replaceAsciiChars(item.subjectEntity.getTitle()));
        }

        /**
         * Same check-mark rule as refreshSubject, keyed by topic id, with the sea colour used when
         * the row is not selected.
         */
        private void refreshTopic(DataHolder item) {
            //populate and set the check mark
            final ActivitiesCountEntity topicCounts = mActivityCountCompletionMap.get(item.topicEntity.getId());
            if (topicCounts != null && topicCounts.hasActivities() && topicCounts.isSkippedOrCompleted()) {
                ivCheckMark.setVisibility(View.VISIBLE);
                if (item.isCurrentlySelected) {
                    ivCheckMark.setImageResource(R.drawable.ic_activity_complete);
                    this.ivCheckMark.clearColorFilter();
                    this.ivCheckMark.setColorFilter(Color.WHITE);
                } else {
                    ivCheckMark.setImageResource(R.drawable.ic_activity_complete);
                    this.ivCheckMark.clearColorFilter();
                    this.ivCheckMark.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_sea));
                }
            } else {
                ivCheckMark.setVisibility(View.GONE);
            }

            this.tvText.setText(WGUtils.replaceAsciiChars(item.topicEntity.getTitle()));
        }

        /**
         * The header shows only the progress text; badge and icon are removed from layout.
         */
        private void refreshHeader() {
            this.tvText.setVisibility(View.VISIBLE);
            this.tvBadge.setVisibility(View.GONE);
            this.ivIcon.setVisibility(View.GONE);

            //populate and set the progress counter
            final Resources resources = root.getResources();
            // Builds the progress_activities string, a space, the done count, a space, the
            // progress_of string, a space and the total. With 4 of 10 activities done, the counts
            // come out as "4" and "10" between those strings.
            final StringBuilder progress = new StringBuilder();
            progress.append(resources.getString(R.string.progress_activities));
            progress.append(" ");
            progress.append(mCourseActivityCountEntity.getSkippedOrCompletedActivitiesCount());
            progress.append(" ");
            progress.append(resources.getString(R.string.progress_of));
            progress.append(" ");
            progress.append(mCourseActivityCountEntity.getTotalActivitiesCount());

            this.tvText.setText(progress.toString());
        }


    }

    /**
     * The ordinal is the view type id, so reordering or inserting constants changes the ids handed
     * to the list and the count from getViewTypeCount.
     */
    enum ViewType {
        BANNER_VIEW(R.layout.course_banner),
        ITEM_VIEW(R.layout.item_subject),
        ITEM_HEADER_VIEW(R.layout.item_subject_header),
        BUTTON_VIEW(R.layout.item_button),
        DISABLED_VIEW(R.layout.disabled_cosa_list_item),
        CPT_BANNER_VIEW(R.layout.cpt_banner);

        /**
         * Layout resource inflated for rows of this type.
         */
        final int viewId;

        ViewType(final int viewId) {
            this.viewId = viewId;
        }
    }
}
