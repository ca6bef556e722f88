/*
 * Keeps a user's notifications in the local NotificationDao in step with the notifications web
 * service, and pushes per-notification flag changes back to it.
 * checkContentAndSyncNotificationEngine is the main path: offline it reports on cached rows;
 * online it fetches the last 30 days, writes them to the DAO, reads them back and marks unseen
 * ones as seen on the server. Each patch method builds a JSON Patch "replace" body as a string,
 * parses it into NotificationDismissed with Gson and sends it for one notification id.
 * Fire-and-forget methods launch under the shared parentJob and report through Callback, while the
 * suspend methods return ResultRepository and switch to a background dispatcher themselves.
 */
package edu.welvedor.students.android.model.facade

import android.util.Log
import com.google.gson.Gson
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.NotificationDao
import edu.welvedor.students.android.model.dto.MobileTokenServiceDTO
import edu.welvedor.students.android.model.entity.NotificationEntity
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.network.services.notification.NotificationDismissed
import edu.welvedor.students.android.utility.ResultRepository
import edu.welvedor.students.android.utility.threading.Callback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.json.JSONObject
import retrofit2.awaitResponse
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

object NotificationsFacadeV2 {

    //region <misc>
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Installed only in patchNotificationActionTaken's scope, so an exception thrown there is
        // logged at debug level and swallowed rather than crashing the app.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("NotificationFacadeV2", exception.toString())
        }
    }
    /**
     * Supervisor parent for the launched scopes, so one failing child does not cancel the others;
     * it is never cancelled here, so launched work is not tied to any screen's lifecycle.
     */
    private val parentJob = SupervisorJob()
    //endregion

    enum class ContentState {
        // NO_INTERNET_AND_NO_CONTENT and CACHED_CONTENT come only from the offline branch;
        // NO_CONTENT and FRESH_CONTENT only after a successful sync.
        NO_INTERNET_AND_NO_CONTENT,
        NO_CONTENT,
        CACHED_CONTENT,
        FRESH_CONTENT
    }


    /**
     * returns only those students Notifications that are marked for this user in
     * the NotificationDao
     */
    fun getStudentsNotifications(username: String) = NotificationDao.instance().getForUsername(username)


    /**
     * checks connectivity, syncs the notifications when online and reports the resulting content state
     */
    suspend fun checkContentAndSyncNotificationEngine(username: String): ResultRepository<ContentState> = withContext(Dispatchers.IO) {
        // Any exception, from the connectivity check, the DAO or the sync, becomes
        // ResultRepository.Error instead of propagating to the caller.
        try {

            /* if there is no Network Connection found then fetch the notifications available in the DB "Cache"*/
            if (!WGUtils.isNetworkAvailable()) {
                val studentsNotifications = getStudentsNotifications(username)
                // A null DAO result fails the "== true" test, so it is reported as CACHED_CONTENT,
                // not as empty.
                return@withContext if (studentsNotifications?.isEmpty() == true) {
                    ResultRepository.Success(ContentState.NO_INTERNET_AND_NO_CONTENT)
                } else {
                    ResultRepository.Success(ContentState.CACHED_CONTENT)
                }
            }

            /* sync notifications or asynchronously fetch the notifications from the webservice
             * and store them locally in the android SQL Dao Database. Once successfully done,
             * We will fetch the notifications from the SQL Dao database */
            if (syncNotificationsOfLast30Days(username) is ResultRepository.Error) {
                // The sync's own exception is dropped here and the DAO is not read; callers only
                // see a generic "failure".
                return@withContext ResultRepository.Error(Exception("failure"))
            }

            // Reads back from the DAO instead of using the fetched list, so the state reflects
            // whatever getForUsername returns after the write.
            val studentsNotifications = getStudentsNotifications(username)

            return@withContext if (studentsNotifications?.isEmpty() == true) {
                ResultRepository.Success(ContentState.NO_CONTENT)
            } else {
                // Awaited before returning, so the caller waits for one blocking PATCH per unseen
                // notification; errors inside it are swallowed.
                markAllAsSeen(username)
                ResultRepository.Success(ContentState.FRESH_CONTENT)
            }

        } catch (ex: Exception) {
            ResultRepository.Error(ex)
        }
    }

    /**
     * Calls back with true only for a 2xx reply; a thrown network or conversion error becomes
     * false. The callback runs on an IO thread and its second argument is always null.
     */
    fun sendFirebaseTokenToServer(firebaseToken: String?, studentId: String?, callback: Callback<Boolean>?) {
        CoroutineScope(Dispatchers.IO + parentJob).launch {
            val dto = MobileTokenServiceDTO("Android", firebaseToken, studentId)
            val call = ServiceProvider.notificationsService.registerFirebaseToken(dto)
            val isSuccess = try { call.awaitResponse().isSuccessful } catch (e: Exception) { false }
            callback?.onCallback(isSuccess, null)
        }
    }


    /**
     * this will fetch notifications from the Webservice, store them in local DAO database,
     * and will return the result
     */
    private suspend fun syncNotificationsOfLast30Days(username: String): ResultRepository<List<NotificationEntity>> = withContext(Dispatchers.IO) {
        try {
            // Converts the cutoff from milliseconds to seconds by integer division, e.g. 1,234,567
            // ms becomes 1,234.
            val date = DateTime.now().minusDays(30).millis / 1000
            val call = ServiceProvider.notificationsService.fetchNotificationsCreatedAfterDateTime(date, 1000)
            val results: Result<List<NotificationEntity>> = call.awaitResult()
            // A Result.Error is passed on as is, while a Result.Exception's throwable is wrapped
            // in a new Exception.
            when (results) {
                is Result.Ok -> {
                    results.value.let {
                        // The whole list is written before Success is returned; a DAO failure is
                        // caught below as an Error.
                        NotificationDao.instance().createUpdate(it)
                    }
                    return@withContext ResultRepository.Success(results.value)
                }
                is Result.Error -> {
                    return@withContext ResultRepository.Error(results.exception)
                }
                is Result.Exception -> {
                    return@withContext ResultRepository.Error(Exception(results.exception))
                }
            }
        } catch (e: Exception) {
            return@withContext ResultRepository.Error(e)
        }
    }

    suspend fun purgeNotificationsOlderThan30Days(username: String) = withContext(Dispatchers.Default) {
        // The cutoff is passed as DateTime.toString() text, not as epoch seconds like the sync
        // uses.
        NotificationDao.instance().deleteAllForUserOlderThan(username, DateTime.now().minusDays(30).toString())
    }

    fun patchNotificationActionTaken(notificationEntity: NotificationEntity, isActionTaken: Boolean, callback: Callback<JSONObject>?) {
        // Runs on the main thread, where awaitResult suspends rather than blocks; if it throws,
        // exceptionHandler logs it and the callback is never called.
        CoroutineScope(Dispatchers.Main + parentJob + exceptionHandler).launch {
            // The Boolean is interpolated as a bare true/false JSON literal; this path uses
            // /is_action_taken, unlike the /isDismissed and /isSeen paths below.
            val notificationMap = "{\"op\":\"replace\",\"path\":\"/is_action_taken\",\"value\":$isActionTaken}"
            val notificationDismissed: NotificationDismissed = Gson().fromJson(notificationMap, NotificationDismissed::class.java)
            val call = ServiceProvider.notificationsService.patchNotificationActionTaken("${notificationEntity.id}", notificationDismissed)
            val results = call.awaitResult()
            wguCallBack(results, callback)
        }
    }

    suspend fun patchNotificationIsDismissed(notificationEntity: NotificationEntity, isDismissed: Boolean): ResultRepository<String> = withContext(Dispatchers.IO) {
        try {
            val notificationMap = "{\"op\":\"replace\",\"path\":\"/isDismissed\",\"value\":$isDismissed}"
            val notificationDismissed: NotificationDismissed = Gson().fromJson(notificationMap, NotificationDismissed::class.java)
            // execute() blocks, which runs on the IO dispatcher; the local entity is not updated
            // here, so the caller must refresh or write it.
            val response = ServiceProvider.notificationsService.patchNotificationEntityIsDismissed("${notificationEntity.id}", notificationDismissed).execute()
            if (response.isSuccessful) {
                ResultRepository.Success("success")
            } else {
                ResultRepository.Error(Exception("failure"))
            }

        } catch (ex: Exception) {
            ResultRepository.Error(ex)
        }
    }

    /**
     * Called only after a successful sync with content.
     */
    private suspend fun markAllAsSeen(username: String) = withContext(Dispatchers.IO) {
        try {
            val unseenNotifications = NotificationDao.instance().getUnseenForUsername(username)
            for (notificationEntity in unseenNotifications) {

                val notificationMap = "{\"op\":\"replace\",\"path\":\"/isSeen\",\"value\":true}"
                val notificationDismissed: NotificationDismissed = Gson().fromJson(notificationMap, NotificationDismissed::class.java)
                // A non-2xx reply skips the local write, so that notification stays unseen and is
                // retried on the next sync.
                if (!ServiceProvider.notificationsService.patchNotificationEntityIsSeen("${notificationEntity.id}", notificationDismissed).execute().isSuccessful) continue
                notificationEntity.isSeen = true
                NotificationDao.instance().createUpdate(notificationEntity)
            }

        } catch (ex: Exception) {
            // failures while marking as seen are ignored
        }
    }

    /**
     * With read = true it selects unread rows and sets isDismissed to true on the server; with
     * false it reverses them.
     */
    suspend fun markAllNotificationAs(read: Boolean, username: String): ResultRepository<Unit> = withContext(Dispatchers.IO) {
        try {
            val notificationsToMarkAs = if (read) {
                NotificationDao.instance().getUnreadForUsername(username)
            } else {
                NotificationDao.instance().getReadForUsername(username)
            }
            for (notificationEntity in notificationsToMarkAs) {

                val notificationMap = "{\"op\":\"replace\",\"path\":\"/isDismissed\",\"value\":$read}"
                val notificationDismissed: NotificationDismissed = Gson().fromJson<NotificationDismissed>(notificationMap, NotificationDismissed::class.java)
                // exec blocking network call
                val success = ServiceProvider.notificationsService.patchNotificationEntityIsDismissed("${notificationEntity.id}", notificationDismissed).execute().isSuccessful
                // On a failed PATCH the row is saved with the opposite of the requested value, so
                // one failure does not stop the loop.
                notificationEntity.isDismissed = if (success) read else !read
                NotificationDao.instance().createUpdate(notificationEntity)

            }
            // Posted only if the loop finishes without throwing, even when some PATCH calls
            // failed; an exception skips the event and returns Error.
            EventBus.getDefault().post(HomeActivity.NotificationsChangedEvent())
            ResultRepository.Success(Unit)
        } catch (ex: Exception) {
            ResultRepository.Error(ex)
        }
    }

}
