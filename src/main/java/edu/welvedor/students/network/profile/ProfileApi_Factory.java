/*
 * Builds ProfileApi objects from a Retrofit client and a CoroutineDispatcher. The factory stores
 * only the two providers, and every get() resolves them and returns a newly constructed ProfileApi
 * rather than a cached one.
 */
package edu.welvedor.students.network.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class ProfileApi_Factory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static ProfileApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values, so it bypasses the providers. get() delegates here after resolving both
   * providers.
   */
  public static ProfileApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new ProfileApi(retrofitClient, dispatcher);
  }
}
