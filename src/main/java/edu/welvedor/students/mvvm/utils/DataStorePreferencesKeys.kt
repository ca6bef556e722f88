/*
 * Holds the key string for a boolean DataStore preference.
 */
package edu.welvedor.students.mvvm.utils

object DataStorePreferencesKeys {
    const val IS_NOTIFICATION_SECTION_VISIBLE = "isNotificationSectionVisible"

}
