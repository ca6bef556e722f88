/*
 * Builds CohortViewModel instances for Dagger by taking a CohortRepository and a SavedStateHandle
 * from two providers and passing them to the view model's constructor. The factory keeps only the
 * providers, so each get() asks them again and returns a new view model. newInstance lets code
 * that already holds both objects skip the providers.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.courses.CohortRepository;

import javax.inject.Provider;

public final class CohortViewModel_Factory implements Factory<CohortViewModel> {
  private final Provider<CohortRepository> repositoryCohortProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CohortViewModel_Factory(Provider<CohortRepository> repositoryCohortProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryCohortProvider = repositoryCohortProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CohortViewModel get() {
    // Both providers are resolved on every call, repository first, so the arguments line up with
    // the order newInstance expects.
    return newInstance(repositoryCohortProvider.get(), savedStateHandleProvider.get());
  }

  public static CohortViewModel_Factory create(
      Provider<CohortRepository> repositoryCohortProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CohortViewModel_Factory(repositoryCohortProvider, savedStateHandleProvider);
  }

  public static CohortViewModel newInstance(CohortRepository repositoryCohort,
      SavedStateHandle savedStateHandle) {
    return new CohortViewModel(repositoryCohort, savedStateHandle);
  }
}
