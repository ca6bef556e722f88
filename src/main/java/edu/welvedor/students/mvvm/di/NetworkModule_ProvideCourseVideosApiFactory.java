/*
 * Bridges NetworkModule.provideCourseVideosApi: get() takes a Retrofit from
 * courseVideosClientProvider and returns the CourseVideosApi the module builds from it, throwing
 * if that is null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.courseVideos.CourseVideosApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies CourseVideosApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideCourseVideosApiFactory implements Factory<CourseVideosApi> {
  /**
   * Consulted only inside get(), so building the factory does not build a client.
   */
  private final Provider<Retrofit> courseVideosClientProvider;

  public NetworkModule_ProvideCourseVideosApiFactory(Provider<Retrofit> courseVideosClientProvider) {
    this.courseVideosClientProvider = courseVideosClientProvider;
  }

  @Override
  public CourseVideosApi get() {
    // The client is fetched before the module runs, so a failing provider stops the call before
    // any API exists.
    return provideCourseVideosApi(courseVideosClientProvider.get());
  }

  public static NetworkModule_ProvideCourseVideosApiFactory create(Provider<Retrofit> courseVideosClientProvider) {
    return new NetworkModule_ProvideCourseVideosApiFactory(courseVideosClientProvider);
  }

  /**
   * Static form that skips the provider but still rejects a null API from the module.
   */
  public static CourseVideosApi provideCourseVideosApi(Retrofit courseVideosClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCourseVideosApi(courseVideosClient));
  }
}
