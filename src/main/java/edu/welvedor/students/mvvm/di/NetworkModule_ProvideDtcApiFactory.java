/*
 * Builds the DtcApi binding: get() resolves the Retrofit provider and delegates to NetworkModule,
 * with the static method making sure the module does not return null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.dtc.DtcApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies DtcApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideDtcApiFactory implements Factory<DtcApi> {
  private final Provider<Retrofit> dtcClientProvider;

  public NetworkModule_ProvideDtcApiFactory(Provider<Retrofit> dtcClientProvider) {
    this.dtcClientProvider = dtcClientProvider;
  }

  @Override
  public DtcApi get() {
    return provideDtcApi(dtcClientProvider.get());
  }

  /**
   * Returns a new factory on every call; it holds only the provider reference, so factories made
   * from the same provider behave alike.
   */
  public static NetworkModule_ProvideDtcApiFactory create(Provider<Retrofit> dtcClientProvider) {
    return new NetworkModule_ProvideDtcApiFactory(dtcClientProvider);
  }

  public static DtcApi provideDtcApi(Retrofit dtcClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDtcApi(dtcClient));
  }
}
