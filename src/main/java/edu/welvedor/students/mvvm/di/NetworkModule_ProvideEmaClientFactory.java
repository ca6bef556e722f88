/*
 * Produces the EmaServiceApi from a Retrofit: get() takes the Retrofit from the provider, and the
 * static method asks NetworkModule for the API, failing on a null result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.assessments.EmaServiceApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies EmaServiceApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideEmaClientFactory implements Factory<EmaServiceApi> {
  /**
   * Resolved only inside get(), so constructing this factory does not touch the Retrofit binding.
   */
  private final Provider<Retrofit> clientProvider;

  public NetworkModule_ProvideEmaClientFactory(Provider<Retrofit> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public EmaServiceApi get() {
    return provideEmaClient(clientProvider.get());
  }

  public static NetworkModule_ProvideEmaClientFactory create(Provider<Retrofit> clientProvider) {
    return new NetworkModule_ProvideEmaClientFactory(clientProvider);
  }

  public static EmaServiceApi provideEmaClient(Retrofit client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmaClient(client));
  }
}
