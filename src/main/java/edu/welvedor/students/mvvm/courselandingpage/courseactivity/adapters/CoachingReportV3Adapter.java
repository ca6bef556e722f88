/*
 * Turns one coaching-report attempt into a two-level expandable list. Each competency of the
 * attempt is a group row showing its assessment percentage, rating bar, title and expand arrow,
 * and each of its topics is a child row with suggested-study and review labels. Rows are inflated
 * once and reused through view holders kept in the row tag, and every refresh reads the attempt
 * again by position. Touch clicks on a child row and keyboard click events from the default
 * EventBus both go through one internal callback, which looks up the topic and hands it to the
 * registered listener. The constructor registers with the bus, so the owner should call
 * unRegisterEventBus when the adapter is discarded; until then the bus keeps a reference to it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters;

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

import timber.log.Timber;

public class CoachingReportV3Adapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Set through setOnTopicClickListener; while it is null, child clicks are looked up and then
     * dropped.
     */
    private OnTopicClickListener mOnTopicClickListener;
    /**
     * Single path for both touch clicks (ChildViewHolder.onClick) and keyboard clicks
     * (onClickFromKeyBoard). The topic is fetched through getChild before the null check, so the
     * lookup runs even when no listener is set.
     */
    private final ChildClick mChildClick = new ChildClick() {
        @Override
        public void itemSelected(int groupPosition, int childPosition) {

            CRTopicEntity crTopicEntity = getChild(groupPosition, childPosition);
            if (mOnTopicClickListener != null) {
                mOnTopicClickListener.onClick(crTopicEntity);
            }
        }
    };
    private final LayoutInflater mLayoutInflater;
    private final CRAttemptEntity mCRAttemptEntity;
    /**
     * Keyed by group position; a key's presence means expanded, and the stored Boolean is never
     * read.
     */
    private final Map<Integer, Boolean> mExpandedGroupMap;
    private final Context context;


    public CoachingReportV3Adapter(Context context, CRAttemptEntity crAttemptEntity) {
        mLayoutInflater = LayoutInflater.from(context);
        mCRAttemptEntity = crAttemptEntity;
        mExpandedGroupMap = new HashMap<>();
        this.context = context;
        // From here on, every OnKeyBoardRequestClickEvent posted to the default bus reaches
        // onClickFromKeyBoard.
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        mOnTopicClickListener = onTopicClickListener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        // Only new rows are inflated and given a holder; recycled rows already carry a
        // GroupViewHolder in their tag, which the cast below relies on.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_competency_v2, parent, false);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        holder.refresh(groupPosition);
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_competency_topic, parent, false);
            convertView.setTag(new ChildViewHolder(convertView));
        }
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        holder.refresh(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {

        // The count comes from getTopics, while getChild reads getTopicsAsList; a null topic
        // collection gives zero children.
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getTopics() != null ? mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getTopics().size() : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Child ids are the positions within the group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public int getGroupCount() {

        // A null attempt or null competency list gives zero groups; the other lookups do no null
        // check of their own and rely on this.
        return (mCRAttemptEntity != null && mCRAttemptEntity.getCompetenciesAsList() != null) ? mCRAttemptEntity.getCompetenciesAsList().size() : 0;
    }

    @Override
    public CRCompetencyEntity getGroup(int groupPosition) {

        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition);
    }

    @Override
    public CRTopicEntity getChild(int groupPosition, int childPosition) {

        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getTopicsAsList().get(childPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // The map is updated and notifyDataSetChanged is called so getGroupView runs again and
        // swaps the arrow icon.
        super.onGroupCollapsed(groupPosition);
        mExpandedGroupMap.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        mExpandedGroupMap.put(groupPosition, true);
        notifyDataSetChanged();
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

    /**
     * Caches the views of one group row so a recycled row is rebound without new findViewById
     * lookups.
     */
    class GroupViewHolder {

        public View rootView;
        public ImageView ivExpandOrCollapse;
        public TextView tvTitle;
        public TextView tvPercentageOfAssessment;
        public CompetencyBar competencyBar;

        public GroupViewHolder(View rootView) {
            this.rootView = rootView;
            // Makes the group row selectable from the keyboard through ViewManagerTools.
            ViewManagerTools.initKeyBoardSelectable(rootView,true);
            this.ivExpandOrCollapse = rootView.findViewById(R.id.ivExpandOrCollapse);
            this.tvTitle = rootView.findViewById(R.id.tvTitle);
            this.tvPercentageOfAssessment = rootView.findViewById(R.id.tvPercentageOfAssessment);
            this.competencyBar = rootView.findViewById(R.id.competencyBar);
        }

        public void refresh(final int groupPosition) {
            CRCompetencyEntity group = getGroup(groupPosition);

            int percentage = 0;
            // Any exception from the getter leaves 0, so the row then shows 0%.
            try {
                percentage = group.getAssessmentPercentage();
            } catch (Exception e) {
                //do nothing
            }

            // %% prints a literal percent sign; with 75 the text is "75% " followed by the
            // resource string. The resource text becomes part of the format pattern, so a percent
            // sign inside it would be read by String.format.
            tvPercentageOfAssessment.setText(
                    String.format(
                            "%d%% " + context.getString(R.string.coaching_report_of_assessment)
                            , percentage));

            // Expanded groups get ic_expand_v2 and collapsed ones ic_collapse_v2, both tinted the
            // same colour; the clearColorFilter call is followed at once by a new filter.
            if (mExpandedGroupMap.containsKey(groupPosition)) {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_v2);
                ivExpandOrCollapse.clearColorFilter();
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            } else {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_v2);
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            }

            // The percent width is handed to the bar as a string built by concatenation.
            competencyBar.setUpForCompetency("" + group.getPercentWidth(), group.getCompetencyRating());
            tvTitle.setText(group.getCompetencyTitle());

        }

    }

    /**
     * Remembers the positions from its last bind, so a click reports the topic the recycled row is
     * showing now.
     */
    class ChildViewHolder implements View.OnClickListener {

        private final TextView tvSuggestedStudy;
        private final TextView tvReview;
        private final TextView tvTopicTitle;
        private int groupPosition;
        private int childPosition;
        public View rootView;

        public ChildViewHolder(View rootView) {
            this.rootView = rootView;
            ViewManagerTools.initKeyBoardSelectable(rootView,true);
            tvReview = rootView.findViewById(R.id.tvReview);
            tvSuggestedStudy = rootView.findViewById(R.id.tvSuggestedStudy);
            tvTopicTitle = rootView.findViewById(R.id.tvTopicTitle);
        }

        public void refresh(final int groupPosition, final int childPosition) {
            // Stored because a recycled holder is rebound to new positions, and onClick reads
            // these fields.
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            CRTopicEntity crTopicEntity = getChild(groupPosition, childPosition);

            tvTopicTitle.setText(crTopicEntity.getTopicTitle());

            boolean isUseSuggestedStudies = false;
            // The assessment-wide switch is reached through topic, competency, attempt and
            // assessment; if any step throws, the error is logged and the label stays hidden.
            try {
                isUseSuggestedStudies = crTopicEntity.getCrCompetencyEntity().getCrAttemptEntity().getCrAssessmentEntity().isUseSuggestedStudy();
            }catch(Exception E){
                Timber.e(E);
            }

            //only check value if isUseSuggestedStudies = true
            if(isUseSuggestedStudies) {
                // If reading the topic's own flag throws, the assessment-level true is kept, so
                // the label is still shown.
                try {
                    isUseSuggestedStudies = crTopicEntity.isSuggestedStudy();
                } catch (Exception e) {
                    Log.e("jake", " isUseSuggestedStudy = null from service");
                    Timber.e(e);
                }
            }

            if (isUseSuggestedStudies) {
                tvSuggestedStudy.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE still reserves the label's space, unlike the GONE used for tvReview
                // below.
                tvSuggestedStudy.setVisibility(View.INVISIBLE);
            }

            boolean deepLinkEmpty = crTopicEntity.getStudyPlanDeepLink() == null || crTopicEntity.getStudyPlanDeepLink().isEmpty();
            boolean topicIdEmpty = crTopicEntity.getStudyPlanTopicId() == null || crTopicEntity.getStudyPlanTopicId().isEmpty();

            // Review is hidden only when both values are null or empty; a null deep link with a
            // non-empty topic id still shows it.
            if (!(deepLinkEmpty && topicIdEmpty)) {
                tvReview.setVisibility(View.VISIBLE);
            } else {
                tvReview.setVisibility(View.GONE);
            }

            // The holder itself is the listener and is set again on every bind; onClick uses the
            // stored positions.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            mChildClick.itemSelected(groupPosition, childPosition);

        }

    }

    /**
     * Event positions go straight to the shared callback with no check against the current data.
     */
    @Subscribe
    public void onClickFromKeyBoard(OnKeyBoardRequestClickEvent onKeyBoardRequestClickEvent){
        mChildClick.itemSelected(onKeyBoardRequestClickEvent.getGroupPosition(),onKeyBoardRequestClickEvent.getChildPosition());
    }

    /**
     * Receives the topic behind a touched or keyboard-clicked child row.
     */
    public interface OnTopicClickListener {

        void onClick(CRTopicEntity crTopicEntity);

    }

    /**
     * Resolves group and child positions to a click; the adapter's own implementation is
     * mChildClick.
     */
    public interface ChildClick {

        void itemSelected(int groupPosition, int childPosition);

    }


}
