/*
 * Holds the notification settings screen's state in one MutableStateFlow and exposes it as a
 * StateFlow that loads settings from the repository when collection starts. Category toggles only
 * change the in-memory state. A snapshot of the last successfully loaded or saved data lets
 * notificationSettingHasChanged tell whether anything differs. putNotificationSettings sends the
 * current data, then asks the screen to go back whatever the result. Dialog and navigation flags
 * are set through small launch-and-update helpers.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.notifications.NotificationsSettingsRepository
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationSettingsViewModel @Inject constructor(private val notificationsSettingsRepository: NotificationsSettingsRepository) :
    ViewModel() {

    private val _uiState =
        MutableStateFlow(
            NotificationsSettingUiState(isLoading = true)
        )
    /**
     * onStart runs the load whenever upstream collection starts. WhileSubscribed(5000) stops
     * collection 5 seconds after the last subscriber leaves, so a later subscriber reloads, and a
     * successful reload replaces any unsaved toggles.
     */
    val uiState: StateFlow<NotificationsSettingUiState> = _uiState
        .onStart {
            getNotificationSettings()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = NotificationsSettingUiState(isLoading = true)
        )
    /**
     * Stays null until the first successful load; while null, notificationSettingHasChanged
     * returns false.
     */
    private var notificationSettingsCopy: NotificationSettingsResponse? = null
    /**
     * Fetches settings for the session's pidm. On success it stores them in both the state and the
     * snapshot.
     */
    private suspend fun getNotificationSettings() {
        val pidm = SessionManager.getPidm()
        val response = notificationsSettingsRepository.getNotificationSettings(pidm)

        // Non-success results stop loading and set isError.
        when (response) {
            is ResultRepository.Success -> {
                _uiState.update {
                    it.copy(
                        data = response.data,
                        isLoading = false,
                        isError = false,
                    )
                }
                notificationSettingsCopy = response.data
            }

            else -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                    )
                }
            }
        }

    }

    fun updateCategorySetting(
        categoryId: String,
        appEnabled: Boolean
    ) {
        viewModelScope.launch {
            // Retry until the new state replaces the one it was built from
            while (true) {
                val currentSettings = _uiState.value
                // A missing data object, category map or categoryId ends the loop and leaves the
                // state unchanged.
                val currentData = currentSettings.data ?: break
                val receivedData = currentData.categorySettings ?: break
                // Edits a new map rather than the one the current state holds, so the old state
                // object is left as it was.
                val newCategorySettingsMap = receivedData.toMutableMap()
                val setting = newCategorySettingsMap[categoryId] ?: break

                val newSetting = setting.copy(
                    channelSettings = setting.channelSettings.copy(
                        app = appEnabled
                    )
                )

                newCategorySettingsMap[categoryId] = newSetting


                val dataCopy = currentData.copy(categorySettings = newCategorySettingsMap)

                val newState = currentSettings.copy(
                    data = dataCopy
                )

                if (_uiState.compareAndSet(currentSettings, newState)) break
            }

        }
    }

    /**
     * Pairs current and snapshot values by iteration position. For example, if the first current
     * category has app=false and the first snapshot category has app=true, it returns true. It
     * returns false when either side is null.
     */
    fun notificationSettingHasChanged(): Boolean {
        var isChanged = false

        val currentSettings = _uiState.value.data?.categorySettings?.values
        val prevSettings = notificationSettingsCopy?.categorySettings?.values?.toList()

        currentSettings?.let { currSet ->
            prevSettings?.let { prevSet ->
                isChanged = currSet.filterIndexed { index, settingCategory ->
                    settingCategory.channelSettings.app != prevSet[index].channelSettings.app
                }.isNotEmpty()
            }
        }

        return isChanged
    }

    /**
     * The screen reads this flag to decide whether to show the save confirmation dialog.
     */
    fun emitConfirmDialogStateChange(state: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showConfirmDialog = state) }
        }
    }

    fun emitGoBack(state: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(goBack = state) }
        }
    }

    /**
     * Does nothing until data has loaded. Otherwise it sends the whole current data object, not
     * just the changed categories.
     */
    fun putNotificationSettings() {
        viewModelScope.launch {
            val notificationSetting = _uiState.value.data ?: return@launch

            _uiState.update { it.copy(isLoading = true) }
            val response = notificationsSettingsRepository.putNotificationSettings(
                SessionManager.getPidm(),
                notificationSetting
            )

            // Both branches close the dialog and set goBack, so the screen leaves after either
            // outcome. Only success moves the snapshot forward.
            if (response is ResultRepository.Success) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        showConfirmDialog = false,
                        goBack = true,
                    )
                }
                notificationSettingsCopy = notificationSetting
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                        showConfirmDialog = false,
                        goBack = true
                    )
                }
            }
        }
    }
}
