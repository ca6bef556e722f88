/*
 * Produces DegreePlanApi objects for dependency injection from a Retrofit client and a
 * CoroutineDispatcher. It stores the two providers and resolves them anew on every get(),
 * returning a new DegreePlanApi each time.
 */
package edu.welvedor.students.network.degreeplan;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class DegreePlanApi_Factory implements Factory<DegreePlanApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DegreePlanApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DegreePlanApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no null checks, so a null provider only shows up
   * as a NullPointerException once get() dereferences it.
   */
  public static DegreePlanApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DegreePlanApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static DegreePlanApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new DegreePlanApi(retrofitClient, dispatcher);
  }
}
