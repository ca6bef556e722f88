/*
 * Creates DtcApi instances from a Retrofit client and a CoroutineDispatcher obtained through
 * providers. No instance is cached here: every get() resolves both providers and calls the
 * constructor again.
 */
package edu.welvedor.students.network.dtc;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class DtcApi_Factory implements Factory<DtcApi> {
  /**
   * Held as a Provider rather than a Retrofit, so the lookup waits until each get(). Whether the
   * same client comes back each time depends on that provider, not on this class.
   */
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DtcApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DtcApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static DtcApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DtcApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static DtcApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new DtcApi(retrofitClient, dispatcher);
  }
}
