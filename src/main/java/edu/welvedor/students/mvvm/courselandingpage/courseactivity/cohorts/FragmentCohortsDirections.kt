/*
 * Builds navigation actions from the cohort screen to two destinations. Each function wraps a
 * generated action id in ActionOnlyNavDirections, which carries no arguments.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

class FragmentCohortsDirections private constructor() {
    companion object {
        public fun actionFragmentCohortsToFragmentCosA(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCohorts_to_fragmentCosA)

        public fun actionFragmentCohortsToFragmentCosB(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentCohorts_to_fragmentCosB)
    }
}
