/*
 * Builds CoachingReportApi objects by pairing a Retrofit client with a CoroutineDispatcher. Both
 * providers are stored as given and asked for values only when get() runs, so nothing is resolved
 * at construction time, and each get() call constructs a new CoachingReportApi instead of reusing
 * one.
 */
package edu.welvedor.students.network.courseofstudy;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class CoachingReportApi_Factory implements Factory<CoachingReportApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoachingReportApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoachingReportApi get() {
    // Retrofit is resolved before the dispatcher. Both values go straight to newInstance, so this
    // path and direct construction share one constructor call.
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static CoachingReportApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoachingReportApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static CoachingReportApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new CoachingReportApi(retrofitClient, dispatcher);
  }
}
