/*
 * Turns one coaching-report attempt into an expandable list in which each competency is a group
 * row and each child row is an item from that competency's merged display list. An item is either
 * a question or a non-question entry. Group rows show the same percentage, rating bar, title and
 * expand arrow as CoachingReportV3Adapter. Child rows switch on isQuestion: questions show a
 * tinted check or cross icon and a chevron, and other entries show review and suggested-study
 * labels. Expansion state lives in a position-keyed map that the expand and collapse callbacks
 * update before redrawing. Clicks on a child's container or chevron look up the item at the
 * holder's last bound positions and pass it to the listener set through setOnTopicClickListener.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRv3withPreAssGenericChild;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView;
import edu.welvedor.students.android.view.views.CompetencyBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CoachingReportV3AdapterWithPreAssRept extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * May be null, in which case child clicks are ignored.
     */
    private OnChildClickListener mOnChildClickListener;

    private final LayoutInflater mLayoutInflater;
    private final CRAttemptEntity mCRAttemptEntity;
    /**
     * Keyed by group position; a key's presence means expanded, and the Boolean value is never
     * read.
     */
    private final Map<Integer, Boolean> mExpandedGroupMap;
    private final Context context;

    public CoachingReportV3AdapterWithPreAssRept(Context context, CRAttemptEntity crAttemptEntity) {
        mLayoutInflater = LayoutInflater.from(context);
        mCRAttemptEntity = crAttemptEntity;
        mExpandedGroupMap = new HashMap<>();
        this.context = context;
    }

    /**
     * Despite the name, the listener receives every kind of child item, questions included.
     */
    public void setOnTopicClickListener(OnChildClickListener onTopicClickListener) {
        mOnChildClickListener = onTopicClickListener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {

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

        // Child rows use their own layout, which holds the question icon, chevron and clickable
        // container looked up in ChildViewHolder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_coaching_report_child_with_questions, parent, false);
            convertView.setTag(new ChildViewHolder(convertView));
        }
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        holder.refresh(groupPosition, childPosition);

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {

        // Counts getListOfMergedDataToDisplay, the same list getChild reads; a null list gives
        // zero children.
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getListOfMergedDataToDisplay() != null
                ? mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getListOfMergedDataToDisplay().size()
                : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public int getGroupCount() {

        // A null attempt or null competency list gives zero groups; the other lookups rely on this
        // and do no null check of their own.
        return (mCRAttemptEntity != null && mCRAttemptEntity.getCompetenciesAsList() != null) ?
                mCRAttemptEntity.getCompetenciesAsList().size() : 0;
    }

    @Override
    public CRCompetencyEntity getGroup(int groupPosition) {

        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition);
    }

    @Override
    public CRv3withPreAssGenericChild getChild(int groupPosition, int childPosition) {

        // The item may be a question or another entry; callers branch on isQuestion.
        return mCRAttemptEntity.getCompetenciesAsList()
                .get(groupPosition)
                .getListOfMergedDataToDisplay()
                .get(childPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Updating the map and calling notifyDataSetChanged makes the group row rebind with the
        // matching arrow icon.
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

        // Group and child ids are plain positions.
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

        /**
         * Unlike the group holder in CoachingReportV3Adapter, no keyboard-selectable setup is done
         * here.
         */
        public GroupViewHolder(View rootView) {
            this.rootView = rootView;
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

            // With 40 the text is "40% " followed by the resource string; the resource text is
            // part of the format pattern, so a percent sign inside it would be read by
            // String.format.
            tvPercentageOfAssessment.setText(
                    String.format(
                            "%d%% " + context.getString(R.string.coaching_report_of_assessment)
                            , percentage));

            // Expanded groups show ic_expand_v2 and collapsed ones ic_collapse_v2, both tinted the
            // same colour.
            if (mExpandedGroupMap.containsKey(groupPosition)) {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_v2);
                ivExpandOrCollapse.clearColorFilter();
                ivExpandOrCollapse
                        .setColorFilter(
                                rootView
                                        .getContext()
                                        .getResources()
                                        .getColor(R.color.wgu_bondi));
            } else {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_v2);
                ivExpandOrCollapse
                        .setColorFilter(rootView.getContext().getResources()
                                .getColor(R.color.wgu_bondi));
            }

            competencyBar.setUpForCompetency("" + group.getPercentWidth(),
                    group.getCompetencyRating());

            tvTitle.setText(group.getCompetencyTitle());

        }

        /**
         * Null gives 0f, "12.5" gives 12.5f, and text that does not parse, such as "abc", is
         * logged and gives 0f.
         */
        private float safeToFloat(String strScore) {
            if (strScore == null) {
                return 0f;
            }
            float score = 0f;
            try {
                score = Float.parseFloat(strScore);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
            return score;
        }

    }

    /**
     * Stores its last bound positions so clicks reach the item the recycled row shows now.
     */
    class ChildViewHolder implements View.OnClickListener {

        private final TextView tvSuggestedStudy;
        private final TextView tvReview;
        private final TextView tvTopicTitle;
        private final ImageView ivIconForQuestion;
        private final ImageView ivChevron;
        private final ConstraintLayout clItem;
        private int groupPosition;
        private int childPosition;
        public View rootView;

        public ChildViewHolder(View rootView) {
            this.rootView = rootView;
            ivChevron = rootView.findViewById(R.id.ivChevron);
            ivIconForQuestion = rootView.findViewById(R.id.ivIcon);

            tvTopicTitle = rootView.findViewById(R.id.tvTopicTitle);

            tvReview = rootView.findViewById(R.id.tvReview);
            tvSuggestedStudy = rootView.findViewById(R.id.tvSuggestedStudy);
            clItem = rootView.findViewById(R.id.clItem);
        }

        public void refresh(final int groupPosition, final int childPosition) {
            // Kept for onClick, because the holder may be rebound to other positions.
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;

            CRv3withPreAssGenericChild crV3WithPreAssGenericChild = getChild(groupPosition, childPosition);

            Log.d("jake", " item is question=" + crV3WithPreAssGenericChild.isQuestion());

            // Both icons are fetched and tinted on every bind; SRC_ATOP keeps each icon's shape
            // and paints it in the given colour.
            Drawable checkDrawable =
                    context.getResources().getDrawable(R.drawable.ic_check_circle);
            Drawable xDrawable =
                    context.getResources().getDrawable(R.drawable.ic_cancel_circle_v3);

            checkDrawable.setColorFilter(context.getResources().getColor(R.color.wgu_liberty),
                    PorterDuff.Mode.SRC_ATOP);
            xDrawable.setColorFilter(context.getResources().getColor(R.color.wgu_failed_red),
                    PorterDuff.Mode.SRC_ATOP);

            //deal with escape chars coming from api/html
            String cleanName = crV3WithPreAssGenericChild.getName();
            // A null or empty name becomes "" before being handed to removeHTMLtags.
            if(StringUtils.isEmpty(cleanName)){
                cleanName = "";
            }

            tvTopicTitle.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(cleanName));

            // Each branch sets the visibility of all four views, because a recycled row may carry
            // state left over from the other kind of item.
            if(crV3WithPreAssGenericChild.isQuestion()){
                ivIconForQuestion.setVisibility(View.VISIBLE);
                tvSuggestedStudy.setVisibility(View.GONE);
                tvReview.setVisibility(View.GONE);
                ivChevron.setVisibility(View.VISIBLE);

                // A correct answer shows the check tinted wgu_liberty; any other answer shows the
                // cross tinted wgu_failed_red.
                if (crV3WithPreAssGenericChild.isWasAnswerCorrect()){
                    ivIconForQuestion.setImageDrawable(checkDrawable);
                } else {
                    ivIconForQuestion.setImageDrawable(xDrawable);
                }

            } else {
                ivChevron.setVisibility(View.GONE);
                ivIconForQuestion.setVisibility(View.GONE);

                // Only the deep link decides the review label here; a null or empty link hides it.
                String deepLinkUrl = "";
                if(!StringUtils.isEmpty(crV3WithPreAssGenericChild.getDeepLinkUrl())){
                    deepLinkUrl = crV3WithPreAssGenericChild.getDeepLinkUrl();
                }

                if(!StringUtils.isEmpty(deepLinkUrl)){
                    tvReview.setVisibility(View.VISIBLE);
                } else {
                    tvReview.setVisibility(View.GONE);
                }

                if(crV3WithPreAssGenericChild.isSuggestedStudy()){
                    tvSuggestedStudy.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space while hiding it.
                    tvSuggestedStudy.setVisibility(View.INVISIBLE);
                }
            }
            
            // Container and chevron share one handler, which ignores the view argument.
            clItem.setOnClickListener(this);
            ivChevron.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The item is fetched at click time, so it reflects the current data at the stored
            // positions.
            CRv3withPreAssGenericChild crV3WithPreAssGenericChild = getChild(groupPosition, childPosition);
            // Read once into a local, so the same reference is both checked and called.
            final OnChildClickListener onChildClickListener = mOnChildClickListener;
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(crV3WithPreAssGenericChild);
            }
        }

    }

    /**
     * Receives the clicked child item, whether a question or another entry.
     */
    public interface OnChildClickListener {

        void onChildClick(CRv3withPreAssGenericChild crV3WithPreAssGenericChild);

    }

}
