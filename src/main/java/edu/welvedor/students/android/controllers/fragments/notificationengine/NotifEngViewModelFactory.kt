package edu.welvedor.students.android.controllers.fragments.notificationengine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import edu.welvedor.students.android.model.dao.NotificationDao
import edu.welvedor.students.android.model.facade.NotificationsFacadeV2
import edu.welvedor.students.android.model.facade.TaskStreamFacadeV2

class NotifEngViewModelFactory(
        private val notificationFacade: NotificationsFacadeV2,
        private val taskstreamFacade: TaskStreamFacadeV2,
        private val notificationDao: NotificationDao
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationEngineViewModel(notificationFacade, taskstreamFacade, notificationDao) as T
    }
}
