/*
 * Builds RepositoryAssessments objects from three providers: an AssessmentApi, an EmaServiceApi
 * and a coroutine dispatcher. get resolves them in that order and hands them to newInstance, which
 * runs the constructor and can also be called with ready-made values. The factory holds only these
 * providers and no other state.
 */
package edu.welvedor.students.mvvm.repository.assessments;

import dagger.internal.Factory;

import edu.welvedor.students.network.assessment.AssessmentApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryAssessments_Factory implements Factory<RepositoryAssessments> {
  private final Provider<AssessmentApi> assessmentApiProvider;

  private final Provider<EmaServiceApi> emaServiceAPIProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryAssessments_Factory(Provider<AssessmentApi> assessmentApiProvider,
      Provider<EmaServiceApi> emaServiceAPIProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.assessmentApiProvider = assessmentApiProvider;
    this.emaServiceAPIProvider = emaServiceAPIProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RepositoryAssessments get() {
    // Each call fetches all three values and constructs a new repository. The dispatcher passed
    // here is obtained separately from whatever dispatcher the EmaServiceApi received when it was
    // built.
    return newInstance(assessmentApiProvider.get(), emaServiceAPIProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryAssessments_Factory create(
      Provider<AssessmentApi> assessmentApiProvider,
      Provider<EmaServiceApi> emaServiceAPIProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryAssessments_Factory(assessmentApiProvider, emaServiceAPIProvider, dispatcherProvider);
  }

  public static RepositoryAssessments newInstance(AssessmentApi assessmentApi,
      EmaServiceApi emaServiceAPI, CoroutineDispatcher dispatcher) {
    return new RepositoryAssessments(assessmentApi, emaServiceAPI, dispatcher);
  }
}
