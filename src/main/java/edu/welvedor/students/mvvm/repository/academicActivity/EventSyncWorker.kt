/*
 * Runs the background sync for stored events not yet synced, as a Hilt-built WorkManager coroutine
 * worker with the sync call injected. doWork switches to the IO dispatcher, calls
 * syncAllUnSyncedEvents and maps its boolean to success or failure. startUpSyncWork only builds a
 * 60-minute periodic request; the caller must enqueue it.
 */
package edu.welvedor.students.mvvm.repository.academicActivity

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Background worker that syncs events that are not yet synced.
 */
@HiltWorker
class EventSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncPostCall: SyncAcademicActivityPostCall
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        Timber.d("WorkManager Doing work")
        if (syncPostCall.syncAllUnSyncedEvents()) {
            Result.success()
        } else {
            // This returns failure rather than retry, so no backoff retry is scheduled for this
            // run.
            Result.failure()
        }
    }

    companion object {
        /**
         * Sync events every 60 minutes.
         */
        fun startUpSyncWork(): PeriodicWorkRequest {
            return PeriodicWorkRequestBuilder<EventSyncWorker>(
                60,
                TimeUnit.MINUTES
            ).build()
        }
    }
}
