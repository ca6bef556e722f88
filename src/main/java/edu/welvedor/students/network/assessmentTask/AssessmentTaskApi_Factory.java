/*
 * Supplies AssessmentTaskApi objects to Dagger. get() reads a Retrofit client and a
 * CoroutineDispatcher from the providers kept since construction and hands them to newInstance(),
 * which calls the constructor.
 */
package edu.welvedor.students.network.assessmentTask;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class AssessmentTaskApi_Factory implements Factory<AssessmentTaskApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AssessmentTaskApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AssessmentTaskApi get() {
    // No result is cached, so two get() calls make two api objects, which share dependencies only
    // if the providers return the same ones.
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static AssessmentTaskApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AssessmentTaskApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static AssessmentTaskApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new AssessmentTaskApi(retrofitClient, dispatcher);
  }
}
