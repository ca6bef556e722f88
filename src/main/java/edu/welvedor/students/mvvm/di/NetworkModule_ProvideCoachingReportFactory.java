/*
 * Bridges NetworkModule.provideCoachingReport: get() takes a Retrofit from courseClientProvider
 * and returns the CoachingReportApi the module builds from it, throwing on null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.courseofstudy.CoachingReportApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies CoachingReportApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideCoachingReportFactory implements Factory<CoachingReportApi> {
  /**
   * Accepts whatever Retrofit this provider yields; nothing here checks which client it is.
   */
  private final Provider<Retrofit> courseClientProvider;

  public NetworkModule_ProvideCoachingReportFactory(Provider<Retrofit> courseClientProvider) {
    this.courseClientProvider = courseClientProvider;
  }

  @Override
  public CoachingReportApi get() {
    return provideCoachingReport(courseClientProvider.get());
  }

  public static NetworkModule_ProvideCoachingReportFactory create(Provider<Retrofit> courseClientProvider) {
    return new NetworkModule_ProvideCoachingReportFactory(courseClientProvider);
  }

  /**
   * Static form for a Retrofit already in hand; a null API from the module becomes an exception.
   */
  public static CoachingReportApi provideCoachingReport(Retrofit courseClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCoachingReport(courseClient));
  }
}
