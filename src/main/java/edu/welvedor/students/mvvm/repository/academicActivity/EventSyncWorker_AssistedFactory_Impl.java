/*
 * Implements the assisted worker factory by forwarding each create call to an
 * EventSyncWorker_Factory. That factory adds the injected sync post call to the runtime context
 * and parameters. Both static methods wrap a new implementation in an InstanceFactory, so Dagger
 * can hand it out through either provider type.
 */
package edu.welvedor.students.mvvm.repository.academicActivity;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EventSyncWorker_AssistedFactory_Impl implements EventSyncWorker_AssistedFactory {
  private final EventSyncWorker_Factory delegateFactory;

  EventSyncWorker_AssistedFactory_Impl(EventSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventSyncWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<EventSyncWorker_AssistedFactory> create(
      EventSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EventSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as create, but returns the dagger.internal.Provider type.
   */
  public static dagger.internal.Provider<EventSyncWorker_AssistedFactory> createFactoryProvider(
      EventSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EventSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
