/*
 * Bridges NetworkModule.provideAuthenticationApi, which needs two inputs, a Retrofit and
 * WGUDispatchers. get() resolves the Retrofit first, then the dispatchers, and passes both in that
 * order; a null API from the module throws.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.authentication.AuthenticationApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies AuthenticationApi from NetworkModule, built on each get() from the Retrofit, WGUDispatchers providers.
 */
public final class NetworkModule_ProvideAuthenticationApiFactory implements Factory<AuthenticationApi> {
  /**
   * Both providers are read on every get(); neither value is cached in the factory.
   */
  private final Provider<Retrofit> apiClientProvider;
  private final Provider<WGUDispatchers> wguDispatchersProvider;

  public NetworkModule_ProvideAuthenticationApiFactory(Provider<Retrofit> apiClientProvider, Provider<WGUDispatchers> wguDispatchersProvider) {
    this.apiClientProvider = apiClientProvider;
    this.wguDispatchersProvider = wguDispatchersProvider;
  }

  @Override
  public AuthenticationApi get() {
    return provideAuthenticationApi(apiClientProvider.get(), wguDispatchersProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, Retrofit before dispatchers.
   */
  public static NetworkModule_ProvideAuthenticationApiFactory create(Provider<Retrofit> apiClientProvider, Provider<WGUDispatchers> wguDispatchersProvider) {
    return new NetworkModule_ProvideAuthenticationApiFactory(apiClientProvider, wguDispatchersProvider);
  }

  /**
   * Static path with both values already in hand; keeps the null check.
   */
  public static AuthenticationApi provideAuthenticationApi(Retrofit apiClient, WGUDispatchers wguDispatchers) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationApi(apiClient, wguDispatchers));
  }
}
