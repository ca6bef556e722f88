/*
 * Keeps notification data in step between the notifications API, a local DAO and a few device
 * stores. Most operations are cold Flows built with repositoryFlow on the injected dispatcher. The
 * API-backed ones map ResultNetwork Success, Error and FatalError onto ResultRepository values.
 * The term-charge fetch also records the latest term charge and, for inactivity notices, logs an
 * analytics event and clears a guide flag under a mutex shared by all instances. Paging returns a
 * Kotlin Result instead, token registration writes to private SharedPreferences, and channel setup
 * goes through the system NotificationManager.
 */
package edu.welvedor.students.mvvm.repository.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import edu.welvedor.students.mvvm.db.dao.NotificationsDao
import edu.welvedor.students.mvvm.db.model.notifications.NotificationsEntity
import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity
import edu.welvedor.students.mvvm.notifications.state.NotificationItem
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.NotificationDataStore
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.notifications.NotificationsApi
import edu.welvedor.students.network.notifications.entities.NotificationActionBody
import edu.welvedor.students.network.notifications.entities.RegisterNotificationActionTokenBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Copies each entity into a NotificationItem field by field, keeping list order. The arguments are
 * positional, so their order must match the NotificationItem constructor, and any new field must
 * go in at the same position.
 */
fun List<NotificationsEntity>.toNotificationItemList(): List<NotificationItem> =
    map {
        NotificationItem(
            it.notificationId,
            it.title,
            it.description,
            it.mobileTitle,
            it.mobileDescription,
            it.category,
            it.creationDate,
            it.priority,
            it.isDismissed,
            it.isSeen,
            it.dateSeen,
            it.dateDismissed,
            it.iconUrl,
            it.actionUrl,
            it.mobileUrl,
            it.relativePathUrl,
            it.isMobile,
            it.isPortal,
            it.isActionTaken,
            it.dateActionTaken,
            it.salesforceId,
            it.fireDate,
            it.username,
            it.leadingIcon,
            it.notificationUiResources
        )
    }

/**
 * Holds the same text that getTermChargeAndProcessNotifications compares trimmed titles against to
 * spot a term charge notice.
 */
internal const val TERM_CHARGE_TITLE = "New Academic Term Charge"
/**
 * Title text that marks an academic inactivity notice, also compared after trimming.
 */
internal const val INACTIVITY_NOTIFICATION_TITLE = "We Care about Your Success"

/**
 * Takes the API, DAO, analytics and data-store collaborators plus an Android Context, which is
 * used for system services and preferences. The dispatcher defaults to Dispatchers.IO and runs
 * every repositoryFlow below.
 */
class NotificationsRepository @Inject constructor(
    private val notificationsApi: NotificationsApi,
    private val notificationsDao: NotificationsDao,
    private val analyticsRepository: AnalyticsRepository,
    private val notificationDataStore: NotificationDataStore,
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Fetches notifications for billDueDateUtc and maxRow, caches them, and records a new term
     * charge when one appears. It then emits the latest stored term charge, which is null if none
     * has ever been stored. On either error type nothing is written locally.
     */
    fun getTermChargeAndProcessNotifications(
        billDueDateUtc: Long,
        maxRow: Int
    ): Flow<ResultRepository<TermChargeEntity?>> {
        return repositoryFlow(dispatcher = dispatcher) {
            when (val response = notificationsApi.getNotificationsDateTime(billDueDateUtc, maxRow)) {
                is ResultNetwork.Error -> {
                    emit(ResultRepository.Error(Exception(response.error.exception)))
                }
                is ResultNetwork.FatalError -> {
                    emit(ResultRepository.Error(Exception(response.error)))
                }
                is ResultNetwork.Success -> {
                    val notificationResponse = response.data

                    val notificationEntities = notificationResponse.map {
                        // Every entity from this call is tagged page 0, whatever paging
                        // getPaginatedNotifications uses.
                        NotificationsEntity.toNotificationsEntity(response = it, page = 0)
                    }
                    // Inserts notifications fetched from the backend into the local database.
                    notificationsDao.insertAllNotifications(notificationEntities)

                    // Titles are matched after trimming, so "  New Academic Term Charge " still
                    // counts. A null title fails both checks.
                    for (not in notificationResponse) {
                        if (not.title?.trim() == "New Academic Term Charge") {
                            // Only the newest stored term charge is compared, by id as a string.
                            // If it already has id "42" and the response item has id 42, nothing
                            // is inserted, so repeated fetches of the same charge add no rows.
                            if (notificationsDao.getLatestTermCharge()?.id != not.id.toString()) {
                                notificationsDao.insertTermCharge(
                                    TermChargeEntity.toTermChargeEntity(
                                        response = not,
                                    ),
                                )
                            }
                        }

                        if (not.title?.trim().equals("We Care about Your Success")) {
                            Timber.tag("NotificationRepository.getTermChargeAndProcessNotifications")
                                .d("Check: ${not.title}")

                            // Runs on a fresh scope that this flow does not wait for, so the
                            // Success emitted below can reach the collector before the analytics
                            // event is logged.
                            CoroutineScope(dispatcher).launch {
                                // The mutex lives in the companion object, so across every
                                // repository instance only one coroutine at a time reads and
                                // clears the guide flag. Two inactivity notices in one response
                                // therefore cannot both read true and log the event twice.
                                inactivityGuideMutex.withLock {
                                if (notificationDataStore.getShowInactivityNotificationGuide().first()) {
                                    Timber.tag("NotificationRepository.getTermChargeAndProcessNotifications")
                                        .d("Check: Log Success event academic_inactivity_notification")

                                    analyticsRepository.logEvent("academic_inactivity_notification")
                                    notificationDataStore.setShowInactivityNotificationGuide(false)
                                }
                                }
                            }
                        }
                    }
                    // Reads the charge back from the DAO rather than the response, so the emitted
                    // charge may be one stored on an earlier fetch.
                    emit(ResultRepository.Success(notificationsDao.getLatestTermCharge()))
                }
            }
        }
    }

    /**
     * Dismisses only the newest stored term charge, locally and without an API call. When no term
     * charge is stored, the flow completes without emitting anything.
     */
    fun dismissTermCharge() = repositoryFlow(dispatcher = dispatcher) {
        notificationsDao.getLatestTermCharge()?.let {
            notificationsDao.dismissTermCharge(id = it.id)
            emit(ResultRepository.Success(Unit))
        }
    }

    /**
     * Sends a replace of is_action_taken, and only on success updates the cached row. On either
     * error type nothing local changes.
     */
    fun patchNotificationActionTaken(
        notificationId: String,
        isActionTaken: Boolean
    ): Flow<ResultRepository<Unit?>> {
        return repositoryFlow(dispatcher = dispatcher) {
            val notificationActionBody = NotificationActionBody(
                op = "replace",
                path = "/is_action_taken",
                value = isActionTaken
            )

            when (val response = notificationsApi.patchNotificationActionTaken(
                notificationId = notificationId,
                actionTaken = notificationActionBody
            )) {
                is ResultNetwork.Success -> {
                    // The DAO update receives only the id, not isActionTaken, so the stored value
                    // is decided by that DAO query.
                    notificationsDao.updateNotificationActionTaken(notificationId = notificationId)
                    emit(ResultRepository.Success(Unit))
                }
                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(response.error.exception ?: Exception())
                )
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
            }
        }
    }

    /**
     * Follows the same pattern as patchNotificationActionTaken, but targets isDismissed and the
     * dismissed-state DAO update.
     */
    fun patchNotificationIsDismissed(
        notificationId: String,
        isDismissed: Boolean
    ): Flow<ResultRepository<Unit?>> {
        return repositoryFlow(dispatcher = dispatcher) {
            val notificationActionBody = NotificationActionBody(
                op = "replace",
                path = "/isDismissed",
                value = isDismissed
            )
            when (val response = notificationsApi.notificationEntityIsDismissed(
                notificationId = notificationId,
                dismissed = notificationActionBody
            )) {
                is ResultNetwork.Success -> {
                    notificationsDao.updateNotificationIsDismissed(notificationId = notificationId)
                    emit(ResultRepository.Success(Unit))
                }
                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(response.error.exception ?: Exception())
                )
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
            }
        }
    }

    /**
     * Sends one dismiss request per notification, in list order, all with the same body. Each
     * outcome is emitted separately and a failure does not stop the loop. For example, three items
     * where the second fails emit Success, Error, Success. An empty list emits nothing.
     */
    fun markAllNotificationAsRead(notifications: List<NotificationItem>, isDismissed: Boolean): Flow<ResultRepository<Unit?>> {
        return repositoryFlow(dispatcher = dispatcher) {
            val notificationActionBody = NotificationActionBody(
                op = "replace",
                path = "/isDismissed",
                value = isDismissed
            )
            for (notificationItem in notifications) {
                when (val response = notificationsApi.notificationEntityIsDismissed(
                    notificationId = notificationItem.notificationId,
                    dismissed = notificationActionBody
                )) {
                    is ResultNetwork.Success -> {
                        notificationsDao.updateNotificationIsDismissed(notificationId = notificationItem
                        .notificationId)
                        emit(ResultRepository.Success(Unit))
                    }
                    is ResultNetwork.Error -> emit(
                        ResultRepository.Error(response.error.exception ?: Exception())
                    )
                    is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
                }
            }
        }
    }

    /**
     * Unlike the Flow-based calls, this suspends on the caller's context and returns a Kotlin
     * Result. Exceptions thrown by the API or the DAO are turned into failures by the surrounding
     * try.
     */
    suspend fun getPaginatedNotifications(page: Int, perPage: Int): Result<List<NotificationItem>> {
        return try {
            when (val response = notificationsApi.getNotifications(page, perPage)) {
                is ResultNetwork.Error -> {
                    Result.failure(response.error.exception ?: Exception())
                }
                is ResultNetwork.FatalError -> {
                    Result.failure(response.error)
                }
                is ResultNetwork.Success -> {
                    val notificationResponseList = response.data
                    val notifications = mutableListOf<NotificationsEntity>()
                    notificationResponseList.forEach {
                        // Entities are tagged with the requested page so the DAO query below can
                        // read this page back.
                        val newItem = NotificationsEntity.toNotificationsEntity(response = it, page = page)
                        notifications.add(newItem)
                    }
                    // Upsert adds new rows and replaces ones already cached, so refetching a page
                    // does not fail on existing ids.
                    notificationsDao.upsertAllNotifications(notifications)
                    // The returned list comes from the DAO query for this page, not from the
                    // response, so it reflects everything stored under that page number.
                    val notificationEntity = notificationsDao.getNotifications(page = page)
                    Result.success(
                        notificationEntity.toNotificationItemList()
                    )
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This is neither a suspend function nor moved onto dispatcher, so the DAO delete runs on
     * whichever thread calls it.
     */
    fun clearNotifications() {
        notificationsDao.deleteNotifications()
    }

    /**
     * Registers the device token with the student id on the server. The token is written to
     * SharedPreferences only after the Success result has been emitted.
     */
    fun sendFirebaseTokenToServer(firebaseToken: String, studentId: String): Flow<ResultRepository<Unit?>> {
        return repositoryFlow(dispatcher = dispatcher) {
            val registerNotificationActionTokenBody = RegisterNotificationActionTokenBody(
                deviceType = "Android",
                deviceId = firebaseToken,
                bannerId = studentId
            )
            when (val response = notificationsApi.registerFirebaseToken(
                body = registerNotificationActionTokenBody
            )) {
                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(Exception(response.error.exception))
                )
                is ResultNetwork.FatalError -> emit(
                    ResultRepository.Error(Exception(response.error))
                )
                is ResultNetwork.Success -> {
                    response.data // nothing to do here
                    emit(ResultRepository.Success(Unit))
                    // Saving happens only here, so getSavedFirebaseToken returns the last token
                    // the server accepted, or null if none was accepted.
                    saveFirebaseToken(firebaseToken)
                }
            }
        }
    }

    /**
     * Deletes every existing app channel whose id differs from the default one, then creates the
     * default, leaving that single channel registered.
     */
    fun createDefaultChannel() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val newChannel = NotificationChannel("WGU", "WGU", NotificationManager.IMPORTANCE_DEFAULT)

        val oldChannels = notificationManager.notificationChannels
        if (oldChannels != null) {
            for (oldChannel in oldChannels) {
                if (oldChannel.id != newChannel.id) {
                    notificationManager.deleteNotificationChannel(oldChannel.id)
                }
            }
        }
        // Creating a channel whose id already exists does not add a second one, so repeated calls
        // keep a single default channel.
        notificationManager.createNotificationChannel(newChannel)
    }

    private fun saveFirebaseToken(token: String) {
        // apply() persists asynchronously, but a read through getSavedFirebaseToken right after
        // still sees the new value from the in-memory preferences.
        getPrefs().edit().putString(PREFS_KEY_FIREBASE_TOKEN, token).apply()
    }

    fun getSavedFirebaseToken(): String? {
        return getPrefs().getString(PREFS_KEY_FIREBASE_TOKEN, null)
    }

    /**
     * Both token methods open the same private preferences file by name, so the file and key
     * constants must stay paired.
     */
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(PREFS_FIREBASE_TOKEN_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The constants and the mutex belong to the class, not to any instance, so every
     * NotificationsRepository shares one inactivity lock.
     */
    private companion object {
        const val PREFS_FIREBASE_TOKEN_NAME = "FIREBASE_SHARED_PREFS"
        const val PREFS_KEY_FIREBASE_TOKEN = "PREFS_KEY_FIREBASE_TOKEN"
        val inactivityGuideMutex = Mutex()
    }
}
