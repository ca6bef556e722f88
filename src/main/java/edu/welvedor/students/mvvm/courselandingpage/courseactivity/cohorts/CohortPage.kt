/*
 * Maps each cohort tab to its page index and count label, and picks the empty-state title and
 * description strings for that tab.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import edu.welvedor.students.android.R

enum class CohortPage(val page: Int, val stringResource: Int) {
    ENROLLED(0, R.string.enrolled_count),
    AVAILABLE(1, R.string.available_count) ;

    fun getEmptyStateTitleId() = when (this) {
        ENROLLED -> R.string.no_enrolled_cohorts
        AVAILABLE -> R.string.no_available_cohorts
    }


    fun getEmptyStateDescriptionId() = when (this) {
        ENROLLED -> R.string.no_enrolled_more_details
        AVAILABLE -> R.string.no_available_more_details
    }


}
