package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.mvvm.degreeplan.model.CourseState

import org.joda.time.format.DateTimeFormat

/**
 * Orders courses for display by state when a current course is involved, otherwise by start date.
 */
object CoursesComparator: Comparator<FullTermCourseData> {
    private const val COMPARATOR_NEGATIVE = -1
    private const val COMPARATOR_POSITIVE = 1

    override fun compare(course1: FullTermCourseData?, course2: FullTermCourseData?): Int {
        // A null course sorts after a non-null one.
        if (course1 == null) return COMPARATOR_POSITIVE
        if (course2 == null) return COMPARATOR_NEGATIVE

        // If one of the courses in the comparator is current, then sort by state first
        if (course1.termCourseEntity.isCurrent == true || course2.termCourseEntity.isCurrent == true) {

            // A course that is not current counts as having no state, so current and non-current
            // courses mixed in one list still sort consistently
            val state1 = course1.termCourseEntity.courseStatusCode.takeIf { course1.termCourseEntity.isCurrent == true }
            val state2 = course2.termCourseEntity.courseStatusCode.takeIf { course2.termCourseEntity.isCurrent == true }

            // Active first, then Enrolled, with Passed last; any other pair of states falls
            // through to start date.
            when {
                state1 == CourseState.Active && state2 != CourseState.Active -> return COMPARATOR_NEGATIVE
                state1 != CourseState.Active && state2 == CourseState.Active -> return COMPARATOR_POSITIVE
                state1 == CourseState.Enrolled && state2 != CourseState.Enrolled -> return COMPARATOR_NEGATIVE
                state1 != CourseState.Enrolled && state2 == CourseState.Enrolled -> return COMPARATOR_POSITIVE
                state1 == CourseState.Passed && state2 != CourseState.Passed -> return COMPARATOR_POSITIVE
                state1 != CourseState.Passed && state2 == CourseState.Passed -> return COMPARATOR_NEGATIVE
            }
        }

        // All other comparisons are sorted by Start date

        val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

        val date1 = WGUtils.safeParseDatetime(dateFormat, course1.termCourseEntity.startDate)
        val date2 = WGUtils.safeParseDatetime(dateFormat, course2.termCourseEntity.startDate)

        // Ascending, so earlier start dates come first.
        return date1.millis.compareTo(date2.millis)
    }
}
