/*
 * Builds EmaServiceApi objects from an injected Retrofit client and coroutine dispatcher. get
 * pulls one value from each provider and passes both to newInstance, which runs the constructor.
 * create and the public constructor both just store the two providers.
 */
package edu.welvedor.students.mvvm.repository.assessments;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class EmaServiceApi_Factory implements Factory<EmaServiceApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EmaServiceApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EmaServiceApi get() {
    // Every call yields a new EmaServiceApi, even when the Retrofit provider returns the same
    // client each time.
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static EmaServiceApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EmaServiceApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static EmaServiceApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new EmaServiceApi(retrofitClient, dispatcher);
  }
}
