/*
 * Supplies AssessmentApi objects to Dagger, constructing each from the Retrofit client and
 * CoroutineDispatcher returned by the two stored providers at get() time. Nothing is cached here.
 */
package edu.welvedor.students.network.assessment;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class AssessmentApi_Factory implements Factory<AssessmentApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AssessmentApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AssessmentApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static AssessmentApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AssessmentApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  /**
   * Takes concrete values, so callers outside Dagger can build an AssessmentApi without providers;
   * the argument order matches the constructor, client then dispatcher.
   */
  public static AssessmentApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new AssessmentApi(retrofitClient, dispatcher);
  }
}
