/*
 * Navigation directions for the More screen. Each companion function wraps one fixed action id in
 * ActionOnlyNavDirections, which passes no arguments, ready for a NavController to navigate with.
 */
package edu.welvedor.students.mvvm.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import edu.welvedor.students.android.R

/**
 * The private constructor blocks instances, so callers can use only the companion functions.
 */
class MoreFragmentDirections private constructor() {
    companion object {
        fun actionMoreHomeToFragmentResourcesStudentSuccessCenter(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_home_to_fragmentResourcesStudentSuccessCenter)

        fun actionMoreHomeToFragmentMySavedFiles(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_home_to_fragmentMySavedFiles)

        fun actionMoreHomeToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_more_home_to_changePasswordFragment)
    }
}
