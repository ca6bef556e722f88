/*
 * Derives the ProfileApi from a Retrofit: get() resolves the Retrofit provider, and the static
 * method asks NetworkModule to build the API, failing with NullPointerException on null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.profile.ProfileApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies ProfileApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  /**
   * Read only inside get(); the constructor just stores the reference.
   */
  private final Provider<Retrofit> apiClientProvider;

  public NetworkModule_ProvideProfileApiFactory(Provider<Retrofit> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(apiClientProvider.get());
  }

  /**
   * Returns a fresh factory per call, wrapping the given provider.
   */
  public static NetworkModule_ProvideProfileApiFactory create(Provider<Retrofit> apiClientProvider) {
    return new NetworkModule_ProvideProfileApiFactory(apiClientProvider);
  }

  public static ProfileApi provideProfileApi(Retrofit apiClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileApi(apiClient));
  }
}
