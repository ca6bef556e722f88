/*
 * Screen state for notification settings: the loaded response, which is null by default, plus
 * flags for loading, error, the confirm dialog and going back.
 */
package edu.welvedor.students.mvvm.notifications

import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse

data class NotificationsSettingUiState(
    val data:NotificationSettingsResponse? =null,
    val isLoading: Boolean = false,
    val isError : Boolean = false,
    val showConfirmDialog : Boolean = false,
    val goBack:Boolean = false,
    )
