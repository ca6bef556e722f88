/*
 * Loads notifications page by page into one Compose state object, marks them read or acted on, and
 * registers the device's messaging token with the server. A pagination helper runs each page
 * request and reports back through callbacks that copy the result into uiState. refresh and
 * clearUiState reset that state and the helper together, and the mark-read methods change the
 * local list before they patch the server. Each public method launches in viewModelScope and
 * returns its Job.
 */
package edu.welvedor.students.mvvm.notifications

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.notifications.state.NotificationUiResources
import edu.welvedor.students.mvvm.notifications.state.NotificationsUiState
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository
import edu.welvedor.students.mvvm.utils.pagination.PaginationImpl
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class NotificationsViewModel @Inject constructor(@ApplicationContext private val application: Context,
                                                 private val notificationsRepository: NotificationsRepository,
                                                 private val firebaseMessaging: FirebaseMessaging) : ViewModel() {

    /**
     * Every change assigns a new copy, so Compose observers see each update.
     */
    var uiState by mutableStateOf(NotificationsUiState())
    val hideMainScaffold: MutableState<Boolean> = mutableStateOf(false)

    /**
     * getNextKey ignores its argument and returns uiState.page + 1. isEmpty reflects only the
     * latest batch: if the first page added 25 items and the next returned none, isEmpty becomes
     * true while 25 remain listed. A null throwable becomes an empty error string.
     */
    private val pagination = PaginationImpl<Int, NotificationItem>(
        initialPage = uiState.page,
        onLoading = { uiState = uiState.copy(isLoading = it) },
        onRequest = { nextPage -> notificationsRepository.getPaginatedNotifications(nextPage, perPage = 25) },
        getNextKey = { uiState.page + 1 },
        onError = { uiState = uiState.copy(error = it?.localizedMessage ?: String.emptyString()) },
        onSuccess = { items, newKey ->
            uiState = uiState.copy(
                notifications = uiState.notifications + items,
                isEmpty = items.isEmpty(),
                page = newKey
            ) }
    )

    init {
        // The repository is cleared before the first page loads, as refresh also does.
        notificationsRepository.clearNotifications()
        loadNextItems()
    }

    fun loadNextItems(): Job = viewModelScope.launch {
        pagination.loadNextItems()
    }

    /**
     * If refresh runs while a load is in flight, the two can interleave their copies of uiState.
     */
    fun refresh(): Job = viewModelScope.launch {
        uiState = uiState.copy(isRefreshing = true)
        notificationsRepository.clearNotifications()
        pagination.reset()
        // clearUiState sets isRefreshing to false, so the next line sets it back to true before
        // loading.
        clearUiState()
        uiState = uiState.copy(isRefreshing = true)
        pagination.loadNextItems()
        // This runs only after the suspending load returns, so the flag covers the whole reload.
        uiState = uiState.copy(isRefreshing = false)
    }

    /**
     * Setting page to 0 makes the next request ask for page 1.
     */
    private fun clearUiState() = run {
        uiState = uiState.copy(
            isLoading = false,
            notifications = emptyList(),
            error = String.emptyString(),
            isEmpty = false,
            page = 0,
            isRefreshing = false
        )
    }

    /**
     * The item is shown as read at once, and the list is not changed back if the server patch
     * fails.
     */
    fun markAsRead(notificationItem: NotificationItem): Job = viewModelScope.launch {
        val newNotificationItem = notificationItem.copy(notificationUiResources = NotificationUiResources.READ_NOTIFICATION)
        val newNotifications = uiState.notifications.map {
            if (it.notificationId == notificationItem.notificationId) {
                newNotificationItem
            } else it
        }
        uiState = uiState.copy(notifications = newNotifications)

        notificationsRepository.patchNotificationIsDismissed(notificationItem.notificationId, true).collectLatest {
            when (it) {
                is ResultRepository.Success -> {
                }

                else -> {
                }
            }
        }
    }

    /**
     * Only the server is patched here; the local list stays as it is.
     */
    fun notificationsHasBeenTaken(notificationItem: NotificationItem): Job = viewModelScope.launch {
        notificationsRepository.patchNotificationActionTaken(notificationItem.notificationId, true).collectLatest {
            when (it) {
                is ResultRepository.Success -> {
                }

                else -> {
                }
            }
        }
    }

    fun markAllAsRead(): Job = viewModelScope.launch {
        val newNotifications = uiState.notifications.map { it.copy(notificationUiResources = NotificationUiResources.READ_NOTIFICATION) }
        uiState = uiState.copy(notifications = newNotifications)

        // This receives the updated list, whose items all carry READ_NOTIFICATION.
        notificationsRepository.markAllNotificationAsRead(uiState.notifications, true).collectLatest {
            when (it) {
                is ResultRepository.Success -> {
                }

                else -> {
                }
            }
        }
    }

    fun checkTokenRegistration(userId: String): Job = viewModelScope.launch {
        val token = try {
            // Any failure to get the token ends the coroutine without a message.
            firebaseMessaging.token.await()
        } catch (e: Exception) {
            return@launch
        }

        token?.let {
            val savedToken = notificationsRepository.getSavedFirebaseToken()
            // Skip the upload when the server already has this token
            if (!savedToken.isNullOrBlank() && it == savedToken) return@launch
            notificationsRepository.sendFirebaseTokenToServer(it, userId).collect { result ->
                when (result) {
                    is ResultRepository.Success -> {
                    }

                    else -> {
                    }
                }
            }
            // This runs once the upload flow completes, whatever its result, and is skipped when
            // the token matches or cannot be fetched.
            notificationsRepository.createDefaultChannel()
        }
    }
}
