package edu.welvedor.students.android.controllers.fragments.notificationengine

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import edu.welvedor.students.android.R

class FragmentNotificationEngineDirections private constructor() {
  companion object {
    fun actionNotificationsHomeToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_notifications_home_to_home)
  }
}
