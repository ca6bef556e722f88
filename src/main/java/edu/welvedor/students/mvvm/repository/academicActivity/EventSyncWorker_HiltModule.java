package edu.welvedor.students.mvvm.repository.academicActivity;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Hilt module that binds worker assisted factory to worker class name String
 */
@dagger.Module
public interface EventSyncWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. Renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(EventSyncWorker_AssistedFactory factory);
}
