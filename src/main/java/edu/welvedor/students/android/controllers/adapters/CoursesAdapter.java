/*
 * Builds the rows of a list for one term: the term's courses and, after them, the field-experience
 * requirements flagged for the degree plan. The constructor copies and sorts both lists, then
 * inserts an empty course as a header just before the first non-degree-requirement course, and
 * records where it went. Adapter positions cover the courses list first (header included) and then
 * the requirements. getView inflates the header layout at the header position and a course card
 * elsewhere; the card's ViewHolder fills it through renderCourse or renderFieldRequirement, which
 * then pick one of the style methods.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.entity.degreeplan.RequirementsEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

public class CoursesAdapter extends BaseAdapter {
    private V2TermEntity mTermEntity;
    /**
     * Adapter position of the inserted header row, or -1 when no course is a non-degree
     * requirement; -1 never equals a position, so then every row has view type 0.
     */
    private int mHeaderRequiredTaskPosition = -1;
    /**
     * Sorted courses, plus the one empty header entry when there is one; they fill adapter
     * positions 0 to courses.size() - 1.
     */
    List<V2TermCourseEntity> courses;
    private LayoutInflater mLayoutInflater;
    /**
     * Only requirements with isShowOnDegreePlan set; they take the positions after the courses.
     */
    List<RequirementsEntity> fieldRequirements = new ArrayList<>();
    public CoursesAdapter(V2TermEntity termEntity, LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
        mTermEntity = termEntity;
        courses = new ArrayList<>();
        // A new ArrayList, so sorting and inserting the header never change the term's own list.
        courses.addAll(new ArrayList<>(termEntity.getCourses()));

        // Either the requirements holder or its list may be null, and then no requirement rows are
        // added.
        if(termEntity.getFieldExperienceRequirements() != null && termEntity.getFieldExperienceRequirements().getRequirements() != null) {
            for(RequirementsEntity entity : termEntity.getFieldExperienceRequirements().getRequirements()){
                if(entity.isShowOnDegreePlan()) {
                    fieldRequirements.add(entity);
                }
            }
        }
        // Puts degree courses before non-degree-requirement courses. Next, if either course's own
        // term is current, unpassed courses come before passed ones. Then it orders by start, end
        // and activity date-time ascending, and finally by course code. For example, in a current
        // term a passed course A and an enrolled course B give compare(A, B) = 1, so B is listed
        // first.
        Collections.sort(courses, new Comparator<V2TermCourseEntity>(){
            public int compare(V2TermCourseEntity o1, V2TermCourseEntity o2) {
                if (o1.isNonDegreeRequirement() && o2.isNonDegreeRequirement() == false) return 1;
                if (o1.isNonDegreeRequirement() == false && o2.isNonDegreeRequirement()) return -1;
                // Reads each course's own getTermEntity(), not mTermEntity; the "passed" match
                // ignores case.
                if(o1.getTermEntity().isCurrent() || o2.getTermEntity().isCurrent()){
                    if(o1.getCourseStatusForMobile().equalsIgnoreCase("passed") && !o2.getCourseStatusForMobile().equalsIgnoreCase("passed")){
                        return 1;
                    } else if(!o1.getCourseStatusForMobile().equalsIgnoreCase("passed") && o2.getCourseStatusForMobile().equalsIgnoreCase("passed")){
                        return -1;
                    }
                }

                // All four keys are computed before any is checked, so every course needs start,
                // end and activity date-times and a course code, even when the start dates already
                // differ.
                int[] comparisions = new int[]{
                        compare(o1.getStartDateTime().getMillis(), o2.getStartDateTime().getMillis()),
                        compare(o1.getEndDateTime().getMillis(), o2.getEndDateTime().getMillis()),
                        compare(o1.getActivityDateTime().getMillis(), o2.getActivityDateTime().getMillis()),
                        o1.getCourseCode().compareTo(o2.getCourseCode())
                };
                // The first non-zero key decides; returning 0 here means the courses tie on every
                // key.
                for (int i = 0; i < comparisions.length; ++i) {
                    if (comparisions[i] != 0) {
                        return comparisions[i];
                    }
                }
                return 0;
            }

            // Overload of compare for longs, picked by the argument types; it returns -1, 0 or 1
            // in the same way as Long.compare.
            int compare(long lhs, long rhs) {
                if (lhs < rhs) {
                    return -1;
                }
                if (lhs > rhs) {
                    return 1;
                }
                return 0;
            }
        });
        // Orders requirements by student-facing due date, earliest first, with undated ones last;
        // two undated ones tie. For example, due dates [none, June, March] sort to [March, June,
        // none].
        Collections.sort(fieldRequirements, new Comparator<RequirementsEntity>(){
            @Override
            public int compare(RequirementsEntity o1, RequirementsEntity o2) {
                if(o1.getStudentFacingDueDateTime() == null && o2.getStudentFacingDueDateTime() == null){
                    return 0;
                }
                if(o1.getStudentFacingDueDateTime() == null){
                    return 1;
                }
                if(o2.getStudentFacingDueDateTime() == null){
                    return -1;
                }
                return compare(o1.getStudentFacingDueDateTime().getMillis(), o2.getStudentFacingDueDateTime().getMillis());
            }

            int compare(long lhs, long rhs) {
                if (lhs < rhs) {
                    return -1;
                }
                if (lhs > rhs) {
                    return 1;
                }
                return 0;
            }
        });


        //find tasks which are non-degree requirement and enter an empty course to be used by header
        for(int i = 0; i < courses.size(); ++i) {
            // Non-degree courses sit together at the end after sorting, so a header at the first
            // one heads all of them. The break is needed: after the insert, that same course moves
            // to i + 1, and the loop would otherwise reach it again and keep inserting.
            if(courses.get(i).isNonDegreeRequirement()) {
                // Placeholder only; its position has view type 1, so it is never rendered as a
                // course.
                courses.add(i, new V2TermCourseEntity());
                mHeaderRequiredTaskPosition = i;
                break;
            }
        }

    }

    @Override
    public int getCount() {
        // Example: 3 courses plus the header gives 4, plus 2 requirements gives 6, and positions 4
        // and 5 map to requirements 0 and 1.
        return courses.size() + fieldRequirements.size();
    }

    @Override
    public Object getItem(int position) {
        // Subtracting courses.size() turns the position into an index into fieldRequirements.
        if (position >= courses.size()) {
            return fieldRequirements.get(position  - courses.size());
        }
        return this.courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a course or requirement card and type 1 is the header, so ListView recycles
        // cards and headers separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Requirement rows also get type 0 and share the card layout with courses.
        return position == mHeaderRequiredTaskPosition ? 1 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // ListView hands back only views of the same type, so a recycled type 0 view already
        // carries a ViewHolder in its tag; header views have no tag and need no refresh.
        if (view == null) {
            if (getItemViewType(position) == 0) {
                view = mLayoutInflater.inflate(R.layout.item_course, parent, false);
                view.setTag(new ViewHolder(view, position));
            } else {
                view = mLayoutInflater.inflate(R.layout.header_required_task, parent, false);
            }
        }
        // Runs for both new and recycled card views, so the holder always shows the current
        // position.
        if (getItemViewType(position) == 0) {
            ((ViewHolder) view.getTag()).refresh(position);
        }
        return view;
    }

    /**
     * Caches the card's child views so that one inflated card can be refilled for any position.
     */
    class ViewHolder {
        private int position;
        private CardView cardview;
        private RelativeLayout rlContainer;
        private TextView tvTitle;
        private TextView tvCUCircle;
        private TextView tvEndDate;
        private TextView tvStatus;
        private ImageView ivCalendar;

        ViewHolder(View view, int position) {
            this.position = position;
            cardview = ((CardView) view.findViewById(R.id.cardview));
            rlContainer = view.findViewById(R.id.rlContainer);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCUCircle = view.findViewById(R.id.tvCUCircle);
            ivCalendar = view.findViewById(R.id.ivCalendar);
            tvEndDate = view.findViewById(R.id.tvEndDate);
            tvStatus = view.findViewById(R.id.tvStatus);
        }

        /**
         * Anything that is not a V2TermCourseEntity is cast to RequirementsEntity; only positions
         * from courses.size() upward return one.
         */
        public void refresh(int position) {
            Object object = getItem(position);
            this.position = position;
            if(object instanceof  V2TermCourseEntity) {
                renderCourse((V2TermCourseEntity)object);
            } else {
                renderFieldRequirement((RequirementsEntity)object);
            }
        }

        private void renderCourse(V2TermCourseEntity course){
            tvTitle.setTag(course);
            tvTitle.setText(String.format("%s %s", course.getCourseCode(), course.getTitle()));
            String courseStatus = course.getCourseStatusForMobile();
            // The status must be non-null because it is upper-cased; isEnrolled then overrides it
            // with "ENROLLED", while the styling below still uses the raw status.
            tvStatus.setText(courseStatus.toUpperCase());
            if (course.isEnrolled()) {
                tvStatus.setText("ENROLLED");
            }

            String startDate = WGUtils.getUIFormattedCourseDate(course.getStartDate());
            String endDate = WGUtils.getUIFormattedCourseDate(course.getEndDate());
            String text = startDate + " - " + endDate;
            String completionDate = WGUtils.getUIFormattedCourseDate(course.getActivityDate());
            // An unpassed course in a current term shows its "start - end" range; every other
            // course shows its activity date instead.
            if (mTermEntity.isCurrent() &&
                    !courseStatus.equalsIgnoreCase("passed")) {
                tvEndDate.setText(text);
            } else {
                tvEndDate.setText(completionDate);

            }

            // Whole values drop the decimal and the rest print as doubles: 3.0 shows "3" and 2.5
            // shows "2.5". Infinity is excluded because floor(Infinity) equals Infinity and would
            // pass the whole-number check.
            if (course.getCompetencyUnits() == Math.floor(course.getCompetencyUnits()) && !Double.isInfinite(course.getCompetencyUnits())){
                tvCUCircle.setText(""+(int)course.getCompetencyUnits());
            }else{
                tvCUCircle.setText(""+course.getCompetencyUnits());
            }
            if (courseStatus.equalsIgnoreCase("passed") && !courseStatus.equalsIgnoreCase("transferred")) {
                tvCUCircle.setBackgroundResource(R.drawable.circle_white_solid);
            } else {
                tvCUCircle.setBackgroundResource(R.drawable.circle_white_hollow);
            }

            //Reset color filter
            ivCalendar.setColorFilter(null);

            // The calendar tint was just cleared, because a recycled card may still carry one and
            // setViewForPassedCourse never sets it. Non-degree courses get the required-task
            // styles. Degree courses are styled by status: passed, transferred and transfer count
            // as passed; "not passed" and "incomplete" get their own styles; anything else gets
            // the default.
            if (course.isNonDegreeRequirement()) {
                if (courseStatus.equalsIgnoreCase("passed") || courseStatus.equalsIgnoreCase("transferred") ||
                        courseStatus.equalsIgnoreCase("transfer")) {
                    // PASSED
                    requiredTaskPassed();
                } else {
                    // NEEDS ATTENTION
                    requiredTaskDefault();
                }
            } else {
                // mTermEntity is the term handed to the constructor, which here decides the style
                // for every course in it.
                if (mTermEntity.isCurrent()) {
                    if (courseStatus.equalsIgnoreCase("passed") || courseStatus.equalsIgnoreCase("transferred") ||
                            courseStatus.equalsIgnoreCase("transfer")) {
                        setViewForPassedCourse();
                    } else if (courseStatus.equalsIgnoreCase("not passed")) {
                        setViewForNotPassedCourse();
                    } else if (courseStatus.equalsIgnoreCase("incomplete")) {
                        setViewForIncompleteCourse();
                    } else {
                        setDefaultViewForCourse();
                    }
                } else {
                    // A term that starts after now gets the default style whatever the status: a
                    // term starting next month shows a passed course in the neutral style. Past
                    // terms fall through to the same status mapping as the current term.
                    if (mTermEntity.isCurrent() == false && mTermEntity.getStartDateTime().getMillis() > DateTime.now().getMillis()) {
                        setDefaultViewForCourse();
                    } else {
                        // COMPLETED
                        if (courseStatus.equalsIgnoreCase("passed") || courseStatus.equalsIgnoreCase("transferred") ||
                                courseStatus.equalsIgnoreCase("transfer")) {
                            setViewForPassedCourse();
                        } else if (courseStatus.equalsIgnoreCase("not passed")) {
                            setViewForNotPassedCourse();
                        } else if (courseStatus.equalsIgnoreCase("incomplete")) {
                            setViewForIncompleteCourse();
                        } else {
                            setDefaultViewForCourse();
                        }
                    }
                }
            }
        }

        /**
         * White card, stone border, butter circle, and jet text and calendar tint.
         */
        private void setViewForIncompleteCourse() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_stone);
            tvCUCircle.setBackgroundResource(R.drawable.circle_butter_solid);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jet), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Null or any status other than "complete" (case ignored) gets the received style. The
         * circle text is cleared because the card may last have shown a course's units, and the
         * calendar tint is cleared and not set again in either branch.
         */
        private void renderFieldRequirement(RequirementsEntity fieldRequirement){
            String status =  fieldRequirement.getStudentFacingStatus();
            tvTitle.setTag(fieldRequirement);
            tvTitle.setText(fieldRequirement.getRequirementName());

            String completionDate =  WGUtils.getUIFormattedCourseDate(fieldRequirement.getStudentFacingDueDate());
            tvEndDate.setText(completionDate);
            tvCUCircle.setText("");
            ivCalendar.setColorFilter(null);

            // Complete: a green card with white text and the completion icon in the circle.
            if(status != null && status.equalsIgnoreCase("complete")) {
                tvStatus.setText(R.string.field_exp_complete);
                tvCUCircle.setBackgroundResource(R.drawable.ic_degreeplan_complete);
                cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_jason_green));
                rlContainer.setBackgroundResource(R.drawable.course_item_border_jason_green);

                tvTitle.setTextColor(cardview.getResources().getColor(R.color.white));
                tvEndDate.setTextColor(cardview.getResources().getColor(R.color.white));
                tvStatus.setTextColor(cardview.getResources().getColor(R.color.white));
            } else {
                // Received: a white card with a navy border, jet text and the received icon.
                tvStatus.setText(R.string.field_exp_received);
                tvCUCircle.setBackgroundResource(R.drawable.ic_field_exp_received);
                cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.white));
                rlContainer.setBackgroundResource(R.drawable.course_item_border_navy);
                tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.white));
                tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
                tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
                tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            }

        }

        /**
         * Green card with white text and a hollow white circle; it leaves the calendar tint as
         * renderCourse cleared it.
         */
        public void setViewForPassedCourse() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_jason_green));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_jason_green);
            tvCUCircle.setBackgroundResource(R.drawable.circle_white_hollow);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_white));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.white));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.white));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.white));
        }

        /**
         * White card with cherry border and status text, a red circle, and a jet calendar tint.
         */
        public void setViewForNotPassedCourse() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_cherry);
            tvCUCircle.setBackgroundResource(R.drawable.circle_red_solid);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_white));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_cherry));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jet), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Neutral look: white card, stone border, hollow stone circle, and jet text and tint.
         */
        public void setDefaultViewForCourse() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_stone);
            tvCUCircle.setBackgroundResource(R.drawable.circle_stone_hollow);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jet), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * White card with butter border and circle, and jet text and tint.
         */
        public void setViewForActionReqCourse() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_butter);
            tvCUCircle.setBackgroundResource(R.drawable.circle_butter_solid);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jet), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Clears the units text that renderCourse set so the complete icon shows alone; the title,
         * date, status and calendar tint all use jason green.
         */
        public void requiredTaskPassed() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_jason_green);
            tvCUCircle.setText("");
            tvCUCircle.setBackgroundResource(R.drawable.task_complete_green);
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jason_green));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jason_green));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jason_green));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jason_green), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Sets the same colours and drawables as setDefaultViewForCourse.
         */
        public void requiredTaskDefault() {
            cardview.setCardBackgroundColor(cardview.getResources().getColor(R.color.wgu_white));
            rlContainer.setBackgroundResource(R.drawable.course_item_border_stone);
            tvCUCircle.setBackgroundResource(R.drawable.circle_stone_hollow);
            tvCUCircle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvTitle.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvEndDate.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            tvStatus.setTextColor(cardview.getResources().getColor(R.color.wgu_jet));
            ivCalendar.setColorFilter(cardview.getResources().getColor(R.color.wgu_jet), PorterDuff.Mode.MULTIPLY);
        }



    }

}
