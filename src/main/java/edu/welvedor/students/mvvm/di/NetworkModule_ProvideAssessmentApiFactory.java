/*
 * Bridges NetworkModule.provideAssessmentApi: get() takes a Retrofit from assesmentClientProvider
 * and returns the module's API, throwing if the module returns null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.assessment.AssessmentApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies AssessmentApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideAssessmentApiFactory implements Factory<AssessmentApi> {
  private final Provider<Retrofit> assesmentClientProvider;

  public NetworkModule_ProvideAssessmentApiFactory(Provider<Retrofit> assesmentClientProvider) {
    this.assesmentClientProvider = assesmentClientProvider;
  }

  @Override
  public AssessmentApi get() {
    // The Retrofit is requested before the module is called, so a failing client provider stops
    // the build before any API is created.
    return provideAssessmentApi(assesmentClientProvider.get());
  }

  public static NetworkModule_ProvideAssessmentApiFactory create(Provider<Retrofit> assesmentClientProvider) {
    return new NetworkModule_ProvideAssessmentApiFactory(assesmentClientProvider);
  }

  /**
   * Static path that skips the provider but keeps the null check.
   */
  public static AssessmentApi provideAssessmentApi(Retrofit assesmentClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAssessmentApi(assesmentClient));
  }
}
