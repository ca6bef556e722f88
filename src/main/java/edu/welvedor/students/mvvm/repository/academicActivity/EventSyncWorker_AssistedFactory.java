/*
 * Lets Dagger create EventSyncWorker instances from a context and WorkerParameters supplied at
 * runtime.
 */
package edu.welvedor.students.mvvm.repository.academicActivity;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EventSyncWorker_AssistedFactory extends WorkerAssistedFactory<EventSyncWorker> {
}
