/*
 * Combines two inputs into a PersonApi: get() resolves a Retrofit and a WGUDispatchers from their
 * providers, and the static method passes both to NetworkModule, then checks that the result is
 * non-null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.person.PersonApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies PersonApi from NetworkModule, built on each get() from the Retrofit, WGUDispatchers providers.
 */
public final class NetworkModule_ProvidePersonApiFactory implements Factory<PersonApi> {
  private final Provider<Retrofit> apiClientProvider;
  private final Provider<WGUDispatchers> wguDispatchersProvider;

  public NetworkModule_ProvidePersonApiFactory(Provider<Retrofit> apiClientProvider, Provider<WGUDispatchers> wguDispatchersProvider) {
    this.apiClientProvider = apiClientProvider;
    this.wguDispatchersProvider = wguDispatchersProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Retrofit provider is always queried before the
   * dispatchers provider; if the first throws, the second is never called.
   */
  @Override
  public PersonApi get() {
    return providePersonApi(apiClientProvider.get(), wguDispatchersProvider.get());
  }

  /**
   * Provider order matches the constructor: Retrofit first, then WGUDispatchers.
   */
  public static NetworkModule_ProvidePersonApiFactory create(Provider<Retrofit> apiClientProvider, Provider<WGUDispatchers> wguDispatchersProvider) {
    return new NetworkModule_ProvidePersonApiFactory(apiClientProvider, wguDispatchersProvider);
  }

  public static PersonApi providePersonApi(Retrofit apiClient, WGUDispatchers wguDispatchers) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePersonApi(apiClient, wguDispatchers));
  }
}
