/*
 * Supplies CourseApi instances by handing a Retrofit client and a CoroutineDispatcher to its
 * constructor. The class itself holds only the two providers, and each get() call builds a fresh
 * CourseApi.
 */
package edu.welvedor.students.network.courseofstudy;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class CourseApi_Factory implements Factory<CourseApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CourseApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CourseApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static CourseApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CourseApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds a Retrofit and a dispatcher can
   * build a CourseApi without any Provider. get() also funnels through here.
   */
  public static CourseApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new CourseApi(retrofitClient, dispatcher);
  }
}
