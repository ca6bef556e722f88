/*
 * Bridges NetworkModule.provideAuthenticationRetrofitClient: a Secrets value from its provider is
 * handed to the module, which returns the Retrofit, and a null result throws.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.Secrets;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies Retrofit from NetworkModule, built on each get() from the Secrets provider.
 */
public final class NetworkModule_ProvideAuthenticationRetrofitClientFactory implements Factory<Retrofit> {
  /**
   * Secrets is fetched only inside get(), not when the factory is constructed.
   */
  private final Provider<Secrets> secretsProvider;

  public NetworkModule_ProvideAuthenticationRetrofitClientFactory(Provider<Secrets> secretsProvider) {
    this.secretsProvider = secretsProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks for Secrets again and builds through the module; no client is stored.
    return provideAuthenticationRetrofitClient(secretsProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationRetrofitClientFactory create(Provider<Secrets> secretsProvider) {
    return new NetworkModule_ProvideAuthenticationRetrofitClientFactory(secretsProvider);
  }

  /**
   * Static path for callers that already hold Secrets; same null check.
   */
  public static Retrofit provideAuthenticationRetrofitClient(Secrets secrets) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationRetrofitClient(secrets));
  }
}
