/*
 * Turns a Retrofit into a DegreePlanApi by way of NetworkModule: get() fetches the Retrofit from
 * its provider, then the static method hands it to the module and checks the result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.degreeplan.DegreePlanApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies DegreePlanApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideDegreePlanApiFactory implements Factory<DegreePlanApi> {
  private final Provider<Retrofit> courseClientProvider;

  public NetworkModule_ProvideDegreePlanApiFactory(Provider<Retrofit> courseClientProvider) {
    this.courseClientProvider = courseClientProvider;
  }

  @Override
  public DegreePlanApi get() {
    return provideDegreePlanApi(courseClientProvider.get());
  }

  public static NetworkModule_ProvideDegreePlanApiFactory create(Provider<Retrofit> courseClientProvider) {
    return new NetworkModule_ProvideDegreePlanApiFactory(courseClientProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can get the API without a factory; a null
   * from the module throws NullPointerException here.
   */
  public static DegreePlanApi provideDegreePlanApi(Retrofit courseClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDegreePlanApi(courseClient));
  }
}
