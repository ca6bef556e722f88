/*
 * Defines course states as parcelable singletons and maps each one to the drawable, string and
 * color resource ids shown for it. Each mapper checks ten named states and sends any other state
 * to an else branch; here that can only be Unknown. Several states share a resource.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import edu.welvedor.students.android.R
import kotlinx.parcelize.Parcelize

sealed class CourseState : Parcelable {
    @Parcelize
    object Active : CourseState()

    @Parcelize
    object Enrolled : CourseState()

    @Parcelize
    object Incomplete : CourseState()

    @Parcelize
    object Complete : CourseState()

    @Parcelize
    object NotPassed : CourseState()

    @Parcelize
    object InProgress : CourseState()

    @Parcelize
    object NotEnrolled : CourseState()

    @Parcelize
    object Transferred : CourseState()

    @Parcelize
    object Passed : CourseState()

    @Parcelize
    object Planned : CourseState()

    /**
     * Unknown matches no named branch in the mappers, so it gets the outlined checkbox icon, the
     * empty-string title and the enrolled color.
     */
    @Parcelize
    object Unknown : CourseState()

    companion object {
        /**
         * Active and InProgress get the filled checkbox, Incomplete and NotPassed the warning
         * icon, and Complete and Passed the check icon. Every other state gets the outlined
         * checkbox.
         */
        @DrawableRes
        fun degreePlanStateIcon(state: CourseState): Int {
            return when (state) {
                is Active -> R.drawable.checkbox_activity_list_fill
                is Enrolled -> R.drawable.ic_checkbox_activity_list_outlined
                is Incomplete -> R.drawable.ic_warning_small
                is Complete -> R.drawable.ic_check_small
                is NotPassed -> R.drawable.ic_warning_small
                is Passed -> R.drawable.ic_check_small
                is InProgress -> R.drawable.checkbox_activity_list_fill
                is NotEnrolled -> R.drawable.ic_checkbox_activity_list_outlined
                is Transferred -> R.drawable.ic_checkbox_activity_list_outlined
                is Planned -> R.drawable.ic_checkbox_activity_list_outlined
                else -> R.drawable.ic_checkbox_activity_list_outlined
            }
        }

        /**
         * Every named state has its own title. Active and Complete use global strings, and
         * Transferred uses a term string.
         */
        @StringRes
        fun degreePlanStateTitle(state: CourseState): Int {
            return when (state) {
                is Active -> R.string.global_active
                is Enrolled -> R.string.course_status_enrolled
                is Incomplete -> R.string.course_status_incomplete
                is Complete -> R.string.global_completed
                is NotPassed -> R.string.course_status_not_passed
                is InProgress -> R.string.course_status_in_progress
                is NotEnrolled -> R.string.course_status_not_enrolled
                is Transferred -> R.string.term_transferred
                is Passed -> R.string.course_status_passed
                is Planned -> R.string.course_status_planned
                else -> R.string.empty_string
            }
        }

        /**
         * Passed reuses the complete color, so Passed and Complete match in both icon and color.
         */
        @ColorRes
        fun degreePlanStateColor(state: CourseState): Int {
            return when (state) {
                is Active -> R.color.active
                is Enrolled -> R.color.enrolled
                is Incomplete -> R.color.incomplete
                is Complete -> R.color.complete
                is NotPassed -> R.color.not_passed
                is InProgress -> R.color.in_progress
                is NotEnrolled -> R.color.not_enrolled
                is Transferred -> R.color.transferred
                is Passed -> R.color.complete
                is Planned -> R.color.planned

                else -> {
                    R.color.enrolled
                }
            }
        }
    }
}
