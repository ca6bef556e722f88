package edu.welvedor.students.android.controllers.fragments.notificationengine

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.android.legacy.util.deeplinking.QueryParam
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.model.dao.NotificationDao
import edu.welvedor.students.android.model.entity.NotificationEntity
import edu.welvedor.students.android.model.facade.NotificationsFacadeV2
import edu.welvedor.students.android.model.facade.TaskStreamFacadeV2
import edu.welvedor.students.android.utility.ResultRepository
import edu.welvedor.students.android.utility.session.SessionManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NotificationEngineViewModel(
  private val notificationFacade: NotificationsFacadeV2,
  private val taskStreamFacade: TaskStreamFacadeV2,
  private val notificationDao: NotificationDao,
) :
  ViewModel() {

  private val exceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Log.d("NotificationFacadeV2", exception.toString())
    }
  }

  private val mutableMarkAllNotificationsUpdate = MutableLiveData<Boolean>()
  val markAllNotificationsUpdate: LiveData<Boolean> = mutableMarkAllNotificationsUpdate

  private val mutableDismissibleItemNotification = MutableLiveData<Pair<NotificationEntity, Boolean>>()
  val dismissibleItemNotification: LiveData<Pair<NotificationEntity, Boolean>> = mutableDismissibleItemNotification

  private val mutableStateAndData =
    MutableLiveData<Pair<NotificationsFacadeV2.ContentState, List<NotificationEntity>>>()
  val stateAndData: LiveData<Pair<NotificationsFacadeV2.ContentState, List<NotificationEntity>>> =
    mutableStateAndData

  private val mutableUnreadCountForUser = MutableLiveData<Long>()
  val unreadCountForUser: LiveData<Long> = mutableUnreadCountForUser


  private val mutableURI = MutableLiveData<String>()
  val uriTask: LiveData<String> = mutableURI

  private val mutableGeneralError = MutableLiveData<String>()
  val generalError: LiveData<String> = mutableGeneralError

  fun purgeOlderNotifications() {
    viewModelScope.launch {
      notificationFacade.purgeNotificationsOlderThan30Days(SessionManager.getUsername())
    }
  }

  fun patchNotificationAction(item: NotificationEntity) {
    viewModelScope.launch {
      notificationFacade.patchNotificationActionTaken(item, true, null)
    }
  }

  fun patchNotificationIsDismissed(item: NotificationEntity, isDismissed: Boolean) {
    viewModelScope.launch {
      when (val result = notificationFacade.patchNotificationIsDismissed(item, isDismissed)) {
        is ResultRepository.Success -> Logger.d("PatchNotification", "success")
        is ResultRepository.Error -> {
          mutableDismissibleItemNotification.postValue(Pair(item, isDismissed.not()))
        }
      }

      // Persist the changes to the database after the remote API call.
      notificationDao.createUpdate(item)
      updateUnreadNotifications(userName = SessionManager.getUsername())
    }
  }

  fun updateNotificationItem(item: NotificationEntity) {
    viewModelScope.launch {
      notificationDao.createUpdate(item)
    }
  }

  fun checkContentStateNotifications() {
    viewModelScope.launch {

      val username = SessionManager.getUsername()

      when (val result = notificationFacade.checkContentAndSyncNotificationEngine(username)) {
        is ResultRepository.Error -> {
          mutableGeneralError.postValue(result.error.message)
        }
        is ResultRepository.Success -> {
          val list = notificationFacade.getStudentsNotifications(username)
          mutableStateAndData.postValue(Pair(result.data, list))
        }
      }
    }
  }

  fun updateUnreadNotifications(userName: String) {
    viewModelScope.launch {
      mutableUnreadCountForUser.postValue(notificationDao.getUnreadCountForUser(userName))
    }
  }

  fun isTaskStream(mobileUrl: String, taskStream: String): Boolean {
    val uri = Uri.parse(mobileUrl)
    val paths = uri.pathSegments

    if (paths.isNotEmpty()) {
      val targetPath = paths[0]
      return targetPath.equals(taskStream, ignoreCase = true)
    }
    return false
  }

  fun openTaskStream(notificationEntity: NotificationEntity) {

    viewModelScope.launch {

      val uri = Uri.parse(notificationEntity.mobileUrl)
      val queryParameter = uri.getQueryParameter(QueryParam.ASSESSMENT_CODE.key)

      if (queryParameter == null || queryParameter.isEmpty()) {
        mutableURI.postValue(null)
        return@launch
      }

      when (val result = taskStreamFacade.getTaskStreamUrl(
        pidm = SessionManager.getPidm(),
        courseCode = "NA",
        termCode = "NA",
        courseTitle = "NA",
        assessmentCode = queryParameter)
      ) {
        is ResultRepository.Success -> {
          mutableURI.postValue(result.data)
        }
        is ResultRepository.Error -> mutableGeneralError.postValue(result.error.message)
      }
    }
  }

  fun getUnreadNotificationsCount(userName: String) {
    viewModelScope.launch {
      val hasUnReads = (notificationDao.getUnreadCountForUser(userName) != 0L)
      markAllNotificationsAs(hasUnReads, userName)
    }
  }

  private fun markAllNotificationsAs(readOrUnread: Boolean, userName: String) {
    viewModelScope.launch {
      when (val results = notificationFacade.markAllNotificationAs(readOrUnread, userName)) {
        is ResultRepository.Success -> {
          mutableUnreadCountForUser.postValue(notificationDao.getUnreadCountForUser(userName))

          mutableMarkAllNotificationsUpdate.postValue(true)
        }
        is ResultRepository.Error -> mutableGeneralError.postValue(results.error.message)
      }
    }
  }
}
