/*
 * Supplies a RepositoryCoachingReportDefault to Dagger. It combines a CoachingReportApi with a
 * dispatchers object, both taken from providers, and hands them to ActivityScopeRepositoryModule.
 * get() reads both providers on every call, then delegates to the static
 * provideCoachingReportRepository, which applies a non-null check to the module's result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.assessments.RepositoryCoachingReportDefault;
import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.courseofstudy.CoachingReportApi;

import javax.inject.Provider;

public final class ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory implements Factory<RepositoryCoachingReportDefault> {
  private final Provider<CoachingReportApi> coachingReportApiProvider;

  private final Provider<WGUDispatchers> wguDispatchersProvider;

  public ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory(
      Provider<CoachingReportApi> coachingReportApiProvider,
      Provider<WGUDispatchers> wguDispatchersProvider) {
    this.coachingReportApiProvider = coachingReportApiProvider;
    this.wguDispatchersProvider = wguDispatchersProvider;
  }

  @Override
  public RepositoryCoachingReportDefault get() {
    // The API is fetched before the dispatchers, matching the parameter order of the module
    // method. Each call may receive fresh instances or shared ones, depending on how those
    // providers are bound.
    return provideCoachingReportRepository(coachingReportApiProvider.get(), wguDispatchersProvider.get());
  }

  public static ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory create(
      Provider<CoachingReportApi> coachingReportApiProvider,
      Provider<WGUDispatchers> wguDispatchersProvider) {
    // Creates a new factory on each call. Only the two providers are stored, and nothing is
    // resolved until get() runs.
    return new ActivityScopeRepositoryModule_ProvideCoachingReportRepositoryFactory(coachingReportApiProvider, wguDispatchersProvider);
  }

  public static RepositoryCoachingReportDefault provideCoachingReportRepository(
      CoachingReportApi coachingReportApi, WGUDispatchers wguDispatchers) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on to the repository's users.
    return Preconditions.checkNotNullFromProvides(ActivityScopeRepositoryModule.INSTANCE.provideCoachingReportRepository(coachingReportApi, wguDispatchers));
  }
}
