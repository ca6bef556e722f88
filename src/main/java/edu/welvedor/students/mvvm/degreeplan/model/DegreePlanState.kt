/*
 * Closed set of course or term statuses in a degree plan, with companion lookups that turn each
 * status into a color, string or drawable resource id for display. Because the class is sealed,
 * each when expression covers every object without an else branch. Adding a status therefore fails
 * to compile until all three lookups handle it.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.android.R

sealed class DegreePlanState {

    object Active : DegreePlanState()
    object Complete : DegreePlanState()
    object Incomplete : DegreePlanState()
    object NotPassed : DegreePlanState()
    object InProgress : DegreePlanState()
    object NotEnrolled : DegreePlanState()
    object Passed : DegreePlanState()
    object Transferred : DegreePlanState()
    object Planned : DegreePlanState()
    object Enrolled : DegreePlanState()
    object Unknown : DegreePlanState()


    companion object {

        /**
         * Passed shares Complete's color and Unknown shares Enrolled's, so each of those pairs
         * cannot be told apart by color alone.
         */
        fun degreePlanStateColor(degreePlanState: DegreePlanState): Int =
            when (degreePlanState) {
                is Active -> R.color.active
                is Complete -> R.color.complete
                is Incomplete -> R.color.incomplete
                is NotPassed -> R.color.not_passed
                is InProgress -> R.color.in_progress
                is NotEnrolled -> R.color.not_enrolled
                is Passed -> R.color.complete
                is Transferred -> R.color.transferred
                is Planned -> R.color.planned
                is Enrolled -> R.color.enrolled
                is Unknown -> R.color.enrolled
            }


        /**
         * Unknown maps to the empty-string resource, so it shows a blank label rather than falling
         * through.
         */
        fun degreePlanStateTitle(degreePlanState: DegreePlanState): Int =
            when (degreePlanState) {
                is Active -> R.string.global_active
                is Complete -> R.string.global_completed
                is Incomplete -> R.string.course_status_incomplete
                is NotPassed -> R.string.course_status_not_passed
                is InProgress -> R.string.course_status_in_progress
                is NotEnrolled -> R.string.course_status_not_enrolled
                is Passed -> R.string.course_status_passed
                is Transferred -> R.string.term_transferred
                is Planned -> R.string.course_status_planned
                is Enrolled -> R.string.course_status_enrolled
                is Unknown -> R.string.empty_string
            }


        /**
         * Statuses fall into four icon groups: a filled checkbox for ongoing, an outlined checkbox
         * for planned, unenrolled, transferred or unknown, a check for finished, and a warning for
         * incomplete or failed.
         */
        fun degreePlanStateIcon(degreePlanState: DegreePlanState): Int =
            when (degreePlanState) {
                is Active, is InProgress -> R.drawable.checkbox_activity_list_fill
                is Planned, is Enrolled, is NotEnrolled, is Transferred, is Unknown -> R.drawable.ic_checkbox_activity_list_outlined
                is Complete, is Passed -> R.drawable.ic_check_small
                is Incomplete, is NotPassed -> R.drawable.ic_warning_small
            }
    }


}
