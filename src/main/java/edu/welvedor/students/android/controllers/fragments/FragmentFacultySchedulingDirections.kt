/*
 * Offers the one navigation action out of the faculty scheduling screen, to the progress dialog,
 * with no arguments; the private constructor leaves only the companion function.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

class FragmentFacultySchedulingDirections private constructor() {
    companion object {
        fun actionFragmentFacultySchedulingToProgressDialogFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentFacultyScheduling_to_progressDialogFragment)
    }
}
