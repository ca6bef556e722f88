/*
 * Builds RepositoryCoachingReport objects from two providers: a coaching report API and a
 * WGUDispatchers value. get resolves both and passes them to newInstance, which runs the
 * constructor. Unlike CoachingReportRepository_Factory, it supplies no DAOs.
 */
package edu.welvedor.students.mvvm.repository.assessments;

import dagger.internal.Factory;

import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.courseofstudy.CoachingReportApi;

import javax.inject.Provider;

public final class RepositoryCoachingReport_Factory implements Factory<RepositoryCoachingReport> {
  private final Provider<CoachingReportApi> apiProvider;

  private final Provider<WGUDispatchers> dispatcherProvider;

  public RepositoryCoachingReport_Factory(Provider<CoachingReportApi> apiProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RepositoryCoachingReport get() {
    // Each call resolves both providers again and returns a new repository. Any sharing of a
    // single repository must come from scoping outside this class.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryCoachingReport_Factory create(Provider<CoachingReportApi> apiProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    return new RepositoryCoachingReport_Factory(apiProvider, dispatcherProvider);
  }

  public static RepositoryCoachingReport newInstance(CoachingReportApi api,
      WGUDispatchers dispatcher) {
    return new RepositoryCoachingReport(api, dispatcher);
  }
}
