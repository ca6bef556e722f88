/*
 * Supplies ProgramPlanningApi instances by combining a Retrofit client with a CoroutineDispatcher.
 * The two providers are saved untouched at construction. Each get() resolves Retrofit and then the
 * dispatcher and hands them to newInstance, producing a separate ProgramPlanningApi per call.
 */
package edu.welvedor.students.network.programplanning;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class ProgramPlanningApi_Factory implements Factory<ProgramPlanningApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProgramPlanningApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProgramPlanningApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Because neither provider is resolved here, any failure
   * inside them surfaces only when get() runs.
   */
  public static ProgramPlanningApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProgramPlanningApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static ProgramPlanningApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new ProgramPlanningApi(retrofitClient, dispatcher);
  }
}
