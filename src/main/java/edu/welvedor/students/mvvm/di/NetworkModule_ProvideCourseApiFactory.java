/*
 * Bridges NetworkModule.provideCourseApi: get() takes a Retrofit from courseClientProvider, the
 * module builds the CourseApi on it, and a null result throws.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.courseofstudy.CourseApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies CourseApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideCourseApiFactory implements Factory<CourseApi> {
  /**
   * Read on every get(); no Retrofit or API is cached in this factory.
   */
  private final Provider<Retrofit> courseClientProvider;

  public NetworkModule_ProvideCourseApiFactory(Provider<Retrofit> courseClientProvider) {
    this.courseClientProvider = courseClientProvider;
  }

  @Override
  public CourseApi get() {
    return provideCourseApi(courseClientProvider.get());
  }

  public static NetworkModule_ProvideCourseApiFactory create(Provider<Retrofit> courseClientProvider) {
    return new NetworkModule_ProvideCourseApiFactory(courseClientProvider);
  }

  /**
   * Static path with a Retrofit already in hand; keeps the null check.
   */
  public static CourseApi provideCourseApi(Retrofit courseClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCourseApi(courseClient));
  }
}
