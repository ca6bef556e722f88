/*
 * Hosts the notifications screen by binding the inflated layout, hiding the activity's action bar
 * and filling the Compose view with NotificationsNavigation. That navigation gets both view models
 * plus a callback. When the callback gets an item with a non-blank action URL, the item is marked
 * through the notifications view model and its URL opens in WebViewComponentActivity.
 */
package edu.welvedor.students.mvvm.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentNotificationsBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.notifications.navigation.NotificationsNavigation
import edu.welvedor.students.mvvm.notifications.state.NotificationItem

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    /**
     * Set in onViewCreated and cleared when the view is destroyed, so the fragment keeps no view
     * reference while it has no view.
     */
    private var binding: FragmentNotificationsBinding? = null
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    private val notificationSettingsViewModel: NotificationSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNotificationsBinding.bind(view)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        setContent()

        UXCam.tagScreenName("NotificationsFragment")
    }

    private fun setContent() {
        binding?.composeView?.setContent {
            // The entire screen gets themed to MobileAndroidTheme.
            MobileAndroidTheme {
                NotificationsNavigation(
                    notificationsViewModel,
                    ::performNotificationAction,
                    notificationSettingsViewModel,
                )
            }
        }
    }

    private fun performNotificationAction(notificationItem: NotificationItem) {
        // Items whose URL is empty or only whitespace do nothing: they are neither marked nor
        // opened.
        if (notificationItem.actionUrl.isNotBlank()) {
            notificationsViewModel.notificationsHasBeenTaken(notificationItem)
            // With no context (fragment detached), nothing opens, but the item has already been
            // marked above.
            context?.let { context ->
                WebViewComponentActivity.startForUrl(context, notificationItem.actionUrl)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
