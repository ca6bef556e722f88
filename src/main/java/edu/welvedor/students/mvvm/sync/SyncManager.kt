package edu.welvedor.students.mvvm.sync

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker
import timber.log.Timber

/**
 * Schedules the periodic background work that publishes locally stored academic activity events.
 */
object SyncManager {
  fun initialize(context: Context) {
    Timber.d("Initialize the Sync Worker")
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
      uniquePeriodicWorkName,
      ExistingPeriodicWorkPolicy.KEEP,
      EventSyncWorker.startUpSyncWork()
    )
  }
}
