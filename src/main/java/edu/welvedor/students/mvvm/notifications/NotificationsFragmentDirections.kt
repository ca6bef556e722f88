/*
 * Gives the navigation action from the notifications screen to home as directions that carry only
 * the action id and no arguments.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

class NotificationsFragmentDirections private constructor() {
  companion object {
    fun actionNotificationsHomeToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notifications_home_to_home)
  }
}
