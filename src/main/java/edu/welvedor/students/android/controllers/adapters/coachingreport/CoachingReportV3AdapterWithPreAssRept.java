/*
 * Binds one coaching-report attempt to an animated expandable list, with competencies as groups
 * and each competency's merged display list as children. Those children mix questions and topics.
 * Group rows are built from the competency title, assessment percentage, bar and an expand icon
 * taken from mExpandedGroupMap, which the expand and collapse callbacks keep and then redraw.
 * Question children show a correct or incorrect icon and a chevron. Other children show a review
 * label and a suggested-study badge depending on their fields. Taps on the item area or on the
 * chevron pass the bound child to the OnChildClickListener; this adapter does not register with
 * EventBus, so no cleanup call is needed.
 */
package edu.welvedor.students.android.controllers.adapters.coachingreport;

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

public class CoachingReportV3AdapterWithPreAssRept extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private final Context context;
    private final CRAttemptEntity mCRAttemptEntity;
    private final LayoutInflater mLayoutInflater;
    /**
     * Holds the positions of expanded groups; only key presence is read when refresh picks the
     * icon.
     */
    private Map<Integer, Boolean> mExpandedGroupMap;
    /**
     * While null, child taps are looked up and then ignored.
     */
    private OnChildClickListener mOnChildClickListener;

    public CoachingReportV3AdapterWithPreAssRept(Context c, CRAttemptEntity crAttemptEntity) {
        mLayoutInflater = LayoutInflater.from(c);
        mCRAttemptEntity = crAttemptEntity;
        mExpandedGroupMap = new HashMap<>();
        context = c;
        Log.d("devlog", "starting CoachingReportV3AdapterWithPreAssRept");
    }

    public void setOnTopicClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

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
        // New rows inflate the layout that holds the question icon and chevron; recycled rows
        // reuse the holder from their tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_coaching_report_child_with_questions, parent, false);
            view.setTag(new ChildViewHolder(view));
        }

        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        holder.refresh(groupPosition, childPosition);
        return view;

    }



    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null merged list means the group has no children; the position is not range-checked
        // here.
        return  mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getListOfMergedDataToDisplay() != null ?
                mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).getListOfMergedDataToDisplay().size() : 0;
    }



    @Override
    public int getGroupCount() {
        // A null attempt or list yields zero groups, which keeps the other unchecked accessors
        // from being called.
        return (mCRAttemptEntity != null && mCRAttemptEntity.getCompetenciesAsList() != null) ?
                mCRAttemptEntity.getCompetenciesAsList().size()
                : 0;
    }

    @Override
    public CRCompetencyEntity getGroup(int groupPosition) {
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition);
    }

    @Override
    public CRv3withPreAssGenericChild getChild(int groupPosition, int childPosition) {
        return mCRAttemptEntity.getCompetenciesAsList().get(groupPosition).
                getListOfMergedDataToDisplay().get(childPosition);
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Dropping the key switches the icon back to collapsed once notifyDataSetChanged rebinds
        // the rows.
        mExpandedGroupMap.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // The stored true value is never read; only containsKey matters.
        mExpandedGroupMap.put(groupPosition, true);
        notifyDataSetChanged();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so they stay the same only as long as the list order does.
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
            ivExpandOrCollapse = (ImageView) rootView.findViewById(R.id.ivExpandOrCollapse);
            tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            tvPercentageOfAssessment = (TextView) rootView.findViewById(R.id.tvPercentageOfAssessment);
            competencyBar = (CompetencyBar) rootView.findViewById(R.id.competencyBar);
        }

        public void refresh(int groupPosition) {
            final CRCompetencyEntity group = getGroup(groupPosition);

            int percentageOfAssessment = 0;
            try {
                percentageOfAssessment = group.getAssessmentPercentage();
            } catch (Exception e) {

            }

            // The resource text becomes part of the format pattern, so a value of 60 renders as
            // "60% " followed by that text.
            tvPercentageOfAssessment.setText(String.format("%d%% " +
                    context.getString(R.string.coaching_report_of_assessment), percentageOfAssessment));



            // The expand and collapse drawables differ, but both are tinted the same color.
            if (mExpandedGroupMap.containsKey(groupPosition)) {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_v2);
                ivExpandOrCollapse.clearColorFilter();
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            } else {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_v2);
                ivExpandOrCollapse.setColorFilter(rootView.getContext().getResources().getColor(R.color.wgu_bondi));
            }

            // The percent width goes to the bar as a string built by concatenating with an empty
            // string.
            competencyBar.setUpForCompetency(group.getPercentWidth() + "", group.getCompetencyRating());
            tvTitle.setText(group.getCompetencyTitle());

        }

        /**
         * A null string gives 0.0, an unparsable one such as "abc" prints the stack trace and
         * gives 0.0, and "12.5" gives 12.5.
         */
        private float safeToFloat(String checkMe) {

            if (checkMe == null) {
                return 0.0F;
            }
            float output = 0.0F;

            try {
                output = Float.parseFloat(checkMe);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            return output;
        }
    }

    class ChildViewHolder implements View.OnClickListener {
        public View rootView;
        private ImageView ivChevron;
        private TextView tvTopicTitle;
        private TextView tvReview;
        private TextView tvSuggestedStudy;
        /**
         * These positions are set on each refresh so that onClick fetches the child this recycled
         * row now shows.
         */
        private int groupPosition;
        private int childPosition;
        private ImageView ivIconForQuestion;
        private ConstraintLayout clItem;


        public ChildViewHolder(View view) {
            rootView = view;
            ivChevron = view.findViewById(R.id.ivChevron);
            ivIconForQuestion = (ImageView) rootView.findViewById(R.id.ivIcon);
            tvTopicTitle = (TextView) rootView.findViewById(R.id.tvTopicTitle);
            tvReview = (TextView) rootView.findViewById(R.id.tvReview);
            tvSuggestedStudy = (TextView) rootView.findViewById(R.id.tvSuggestedStudy);
            clItem = rootView.findViewById(R.id.clItem);
        }

        public void refresh(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;

            final CRv3withPreAssGenericChild child = getChild(groupPosition, childPosition);
            Log.d("devlog", " item is question=" + child.isQuestion());

            // Both drawables are fetched and tinted on every bind; SRC_ATOP swaps the icon's
            // colors for the tint but keeps its shape.
            final Drawable check = context.getResources().getDrawable(R.drawable.ic_check_circle);
            final Drawable cancel = context.getResources().getDrawable(R.drawable.ic_cancel_circle_v3);
            check.setColorFilter(context.getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
            cancel.setColorFilter(context.getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

            String name = child.getName();


            // A null or empty name becomes "", so removeHTMLtags always receives a non-null
            // string.
            if (StringUtils.isEmpty(name)) {
                name = "";
            }

            tvTopicTitle.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(name));


            // For a question, the result icon and chevron show while review and badge hide; a
            // correct answer gets the check icon and any other gets the cancel icon.
            if (child.isQuestion()) {
                ivIconForQuestion.setVisibility(View.VISIBLE);
                tvSuggestedStudy.setVisibility(View.GONE);
                tvReview.setVisibility(View.GONE);
                ivChevron.setVisibility(View.VISIBLE);
                if (child.isWasAnswerCorrect()) {
                    ivIconForQuestion.setImageDrawable(check);
                } else {
                    ivIconForQuestion.setImageDrawable(cancel);
                }

            } else {
                // For a topic, the chevron and icon hide, review shows only for a non-empty deep
                // link, and the badge uses INVISIBLE to keep its space.
                ivChevron.setVisibility(View.GONE);
                ivIconForQuestion.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(child.getDeepLinkUrl())) {
                    tvReview.setVisibility(View.VISIBLE);
                } else {
                    tvReview.setVisibility(View.GONE);
                }

                if (child.isSuggestedStudy()) {
                    tvSuggestedStudy.setVisibility(View.VISIBLE);
                } else {
                    tvSuggestedStudy.setVisibility(View.INVISIBLE);
                }
            }


            // The item area and the chevron share one handler, so tapping either reports the same
            // child; the root view itself gets no listener.
            clItem.setOnClickListener(this);
            ivChevron.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The child is fetched again at click time, so the listener receives whatever item
            // sits at the stored positions then.
            CRv3withPreAssGenericChild child = getChild(groupPosition, childPosition);
            if (mOnChildClickListener != null) {
                mOnChildClickListener.onChildClick(child);
            }
        }
    }

    public interface OnChildClickListener {
        public void onChildClick(CRv3withPreAssGenericChild topic);
    }

}
