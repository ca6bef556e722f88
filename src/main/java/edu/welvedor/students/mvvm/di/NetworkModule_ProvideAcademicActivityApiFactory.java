/*
 * Bridges NetworkModule.provideAcademicActivityApi into the graph; get() and the static
 * provideAcademicActivityApi share one null-checked path, so a null API from the module throws
 * instead of being injected.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.academicActivity.AcademicActivityApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies AcademicActivityApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideAcademicActivityApiFactory implements Factory<AcademicActivityApi> {
  /**
   * The Retrofit is taken from here on every get(), so the API is built against whatever client
   * this provider returns at that moment.
   */
  private final Provider<Retrofit> academicActivityClientProvider;

  public NetworkModule_ProvideAcademicActivityApiFactory(Provider<Retrofit> academicActivityClientProvider) {
    this.academicActivityClientProvider = academicActivityClientProvider;
  }

  @Override
  public AcademicActivityApi get() {
    return provideAcademicActivityApi(academicActivityClientProvider.get());
  }

  public static NetworkModule_ProvideAcademicActivityApiFactory create(Provider<Retrofit> academicActivityClientProvider) {
    return new NetworkModule_ProvideAcademicActivityApiFactory(academicActivityClientProvider);
  }

  /**
   * Callable with any Retrofit, bypassing the provider.
   */
  public static AcademicActivityApi provideAcademicActivityApi(Retrofit academicActivityClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAcademicActivityApi(academicActivityClient));
  }
}
