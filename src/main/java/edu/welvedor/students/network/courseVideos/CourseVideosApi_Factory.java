/*
 * Supplies CourseVideosApi objects to Dagger, passing the Retrofit client and CoroutineDispatcher
 * from its two stored providers into the constructor on every get().
 */
package edu.welvedor.students.network.courseVideos;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class CourseVideosApi_Factory implements Factory<CourseVideosApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CourseVideosApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CourseVideosApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static CourseVideosApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to the public constructor; the providers are kept as given and not read until
    // get() is called.
    return new CourseVideosApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  /**
   * Builds directly from concrete values when no providers are involved.
   */
  public static CourseVideosApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new CourseVideosApi(retrofitClient, dispatcher);
  }
}
