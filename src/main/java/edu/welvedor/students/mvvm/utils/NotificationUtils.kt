/*
 * Checks whether the app may post notifications and asks the user through a dialog, passing the
 * choice back through callbacks.
 */
package edu.welvedor.students.mvvm.utils

import android.app.AlertDialog
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import edu.welvedor.students.android.R

object NotificationUtils {

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun showNotificationPermissionDialog(context: Context, onAllow: () -> Unit, onDeny: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.allow_notification_title))
            .setMessage(context.getString(R.string.message))
            .setPositiveButton(context.getString(R.string.allow)) { _, _ -> onAllow() }
            .setNegativeButton(context.getString(R.string.dont_allow)) { _, _ -> onDeny() }
            .setCancelable(false)
            .show()
    }
}
