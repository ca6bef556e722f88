/*
 * Builds EventSyncWorker objects. It combines two values known only when work runs, the
 * application context and WorkerParameters, with a SyncAcademicActivityPostCall taken from an
 * injected provider. The assisted factory implementation calls get, and newInstance runs the
 * constructor with all three values.
 */
package edu.welvedor.students.mvvm.repository.academicActivity;

import android.content.Context;

import androidx.work.WorkerParameters;

import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall;

import javax.inject.Provider;

public final class EventSyncWorker_Factory {
  private final Provider<SyncAcademicActivityPostCall> syncPostCallProvider;

  public EventSyncWorker_Factory(Provider<SyncAcademicActivityPostCall> syncPostCallProvider) {
    this.syncPostCallProvider = syncPostCallProvider;
  }

  public EventSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is queried on every call, so each worker receives whatever sync call the
    // provider returns at that moment.
    return newInstance(appContext, workerParams, syncPostCallProvider.get());
  }

  public static EventSyncWorker_Factory create(
      Provider<SyncAcademicActivityPostCall> syncPostCallProvider) {
    return new EventSyncWorker_Factory(syncPostCallProvider);
  }

  public static EventSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      SyncAcademicActivityPostCall syncPostCall) {
    return new EventSyncWorker(appContext, workerParams, syncPostCall);
  }
}
