/*
 * Binds one coaching-report attempt to an animated expandable list, with each competency as a
 * group and its topics as child rows. Group rows show the title, an assessment-percentage line, a
 * competency bar and an expand or collapse icon. The icon is chosen from mExpandedGroupMap, which
 * onGroupExpanded and onGroupCollapsed keep up to date before calling notifyDataSetChanged. Taps
 * on child rows and keyboard events from EventBus both go through mChildClick, which looks up the
 * topic and hands it to the OnTopicClickListener if one is set. The constructor registers the
 * adapter on the default EventBus, so its owner must call unRegisterEventBus when done.
 */
package edu.welvedor.students.android.controllers.adapters.coachingreport;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRTopicEntity;
import edu.welvedor.students.android.model.event.OnKeyBoardRequestClickEvent;
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;
import edu.welvedor.students.android.view.views.CompetencyBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoachingReportV3Adapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private final Context context;
    private final CRAttemptEntity mCRAttemptEntity;
    private final LayoutInflater mLayoutInflater;
    /**
     * Keys are the positions of currently expanded groups and the value is always true, so only
     * the presence of a key matters when GroupViewHolder.refresh picks the icon.
     */
    private Map<Integer, Boolean> mExpandedGroupMap;
    private OnTopicClickListener mOnTopicClickListener;
    /**
     * Both row clicks and keyboard events use this, so they resolve the topic the same way; with
     * no listener set, the topic is looked up and then dropped.
     */
    private ChildClick mChildClick = new ChildClick() {
        @Override
        public void itemSelected(int groupPosition, int childPosition) {
            CRTopicEntity topic = getChild(groupPosition, childPosition);
            if (mOnTopicClickListener != null) {
                mOnTopicClickListener.onClick(topic);
            }
        }
    };

    public CoachingReportV3Adapter(Context c, CRAttemptEntity crAttemptEntity) {
        mLayoutInflater = LayoutInflater.from(c);
        mCRAttemptEntity = crAttemptEntity;
        mExpandedGroupMap = new HashMap<>();
        context = c;
        // The default bus holds this adapter until unRegisterEventBus runs, and in the meantime it
        // delivers OnKeyBoardRequestClickEvent to onClickFromKeyBoard.
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        mOnTopicClickListener = onTopicClickListener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        // Only a new row is inflated and given a holder; a recycled row reuses the holder stored
        // in its tag, so refresh must reset every view it touches.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_competency_v2, parent, false);
            view.setTag(new GroupViewHolder(view));
        }

        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        holder.refresh(groupPosition);
        return view;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                                 ViewGroup parent) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_competency_topic, parent, false);
            view.setTag(new ChildViewHolder(view));
        }

        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        holder.refresh(groupPosition, childPosition);
        return view;

    }



    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A competency with a null topic list counts as having no children; groupPosition must be
        // below getGroupCount because nothing here checks its range.
        return  mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getTopics() != null ?
                mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getTopics().size() : 0;
    }



    @Override
    public int getGroupCount() {
        // A null attempt or a null competency list gives zero groups, so the unchecked accessors
        // below are only reached with positions under this count.
        return (mCRAttemptEntity != null && mCRAttemptEntity.getCompetenciesAsList() != null) ?
                mCRAttemptEntity.getCompetenciesAsList().size()
                : 0;
    }

    @Override
    public CRCompetencyEntity getGroup(int groupPosition) {
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition);
    }

    @Override
    public CRTopicEntity getChild(int groupPosition, int childPosition) {
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).
                getTopicsAsList().get(childPosition);
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Removing the key makes the next refresh show the collapsed icon, and
        // notifyDataSetChanged rebinds the group rows so the icon actually changes.
        mExpandedGroupMap.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        mExpandedGroupMap.put(groupPosition, true);
        notifyDataSetChanged();
    }

    @Subscribe
    public void onClickFromKeyBoard(OnKeyBoardRequestClickEvent onKeyBoardRequestClickEvent) {
        mChildClick.itemSelected(onKeyBoardRequestClickEvent.getGroupPosition(), onKeyBoardRequestClickEvent.getChildPosition());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so with stable ids declared the list treats the same position
        // as the same item even after the data changes.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {

        public View rootView;
        public ImageView ivExpandOrCollapse;
        public TextView tvTitle;
        public TextView tvPercentageOfAssessment;
        public CompetencyBar competencyBar;


        public GroupViewHolder(View view) {
            rootView = view;

            // Runs once, when the row is inflated, and not again on each refresh of a recycled
            // row.
            ViewManagerTools.initKeyBoardSelectable(rootView, true);
            ivExpandOrCollapse = (ImageView) rootView.findViewById(R.id.ivExpandOrCollapse);
            tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            tvPercentageOfAssessment = (TextView) rootView.findViewById(R.id.tvPercentageOfAssessment);
            competencyBar = (CompetencyBar) rootView.findViewById(R.id.competencyBar);
        }

        public void refresh(int groupPosition) {

            final CRCompetencyEntity group = getGroup(groupPosition);

            // Any exception from the getter is swallowed, and the text then shows 0.
            int percentageOfAssessment = 0;
            try {
                percentageOfAssessment = group.getAssessmentPercentage();
            } catch (Exception e) {

            }


            // The resource text is joined into the format pattern, so 25 with a resource of "of
            // assessment" gives "25% of assessment", and any % inside the resource would be read
            // as a format specifier.
            tvPercentageOfAssessment.setText(String.format("%d%% " +
                    context.getString(R.string.coaching_report_of_assessment), percentageOfAssessment));



            // Expanded groups get ic_expand_v2 and the others ic_collapse_v2, both tinted the same
            // color.
            if (mExpandedGroupMap.containsKey(groupPosition)) {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_v2);
                ivExpandOrCollapse.clearColorFilter();
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            } else {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_v2);
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            }

            // Concatenating with an empty string passes the percent width to the bar in its string
            // form.
            competencyBar.setUpForCompetency(group.getPercentWidth() + "", group.getCompetencyRating());
            tvTitle.setText(group.getCompetencyTitle());

        }
    }

    class ChildViewHolder implements View.OnClickListener {
        public View rootView;
        private TextView tvTopicTitle;
        private TextView tvReview;
        private TextView tvSuggestedStudy;
        private int groupPosition;
        private int childPosition;

        public ChildViewHolder(View view) {
            rootView = view;
            ViewManagerTools.initKeyBoardSelectable(rootView, true);
            tvReview = (TextView) rootView.findViewById(R.id.tvReview);
            tvSuggestedStudy = (TextView) rootView.findViewById(R.id.tvSuggestedStudy);
            tvTopicTitle = (TextView) rootView.findViewById(R.id.tvTopicTitle);
        }

        /**
         * The positions are stored so that onClick reports the row this recycled view is bound to
         * now.
         */
        public void refresh(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;

            final CRTopicEntity child = getChild(groupPosition, childPosition);
            tvTopicTitle.setText(child.getTopicTitle());

            // The badge shows only when the assessment flag, reached through topic, competency,
            // attempt and assessment, and the topic's own flag are both true. An exception in that
            // chain counts as false, but if the topic getter throws, the value stays true.
            boolean useSugStudy = false;
            try {
                useSugStudy = child.getCrCompetencyEntity().getCrAttemptEntity().
                        getCrAssessmentEntity().isUseSuggestedStudy();
            } catch (Exception e){
                e.printStackTrace();;
            }

            if (useSugStudy) {
                try {
                    useSugStudy = child.isSuggestedStudy();

                }catch (Exception e){
                    Log.e("devlog", " isUseSuggestedStudy = null from service");
                    e.printStackTrace();
                }
            }


            if (useSugStudy) {
                tvSuggestedStudy.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space so the row layout does not shift, whereas
                // tvReview uses GONE.
                tvSuggestedStudy.setVisibility(View.INVISIBLE);
            }

            // Review shows when either the deep link or the topic id is non-empty, so a null link
            // with a topic id of "7" still shows it.
            if ((child.getStudyPlanDeepLink() != null && !child.getStudyPlanDeepLink().isEmpty())
                    || (child.getStudyPlanTopicId() != null && !child.getStudyPlanTopicId().isEmpty())) {
                tvReview.setVisibility(View.VISIBLE);
            } else {
                tvReview.setVisibility(View.GONE);
            }
            // The listener is set again on every bind and reads the stored positions only when
            // clicked.
            rootView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            mChildClick.itemSelected(groupPosition, childPosition);
        }
    }

    public interface OnTopicClickListener {
        public void onClick(CRTopicEntity topic);
    }

    public interface ChildClick {
        public void itemSelected(int groupPosition, int childPosition);
    }

}
