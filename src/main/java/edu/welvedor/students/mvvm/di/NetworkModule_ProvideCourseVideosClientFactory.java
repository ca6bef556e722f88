/*
 * Adapts the NetworkModule binding for the course-videos Retrofit to Dagger's Factory interface.
 * get() pulls a JsonObjectAdapter from its provider and passes it to the static provide method,
 * which calls the module singleton and rejects a null result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.JsonObjectAdapter;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies Retrofit from NetworkModule, built on each get() from the JsonObjectAdapter provider.
 */
public final class NetworkModule_ProvideCourseVideosClientFactory implements Factory<Retrofit> {
  /**
   * Held as a Provider rather than an adapter, so the adapter is resolved lazily at each get() and
   * not when the factory is built.
   */
  private final Provider<JsonObjectAdapter> jsonObjectAdapterProvider;

  public NetworkModule_ProvideCourseVideosClientFactory(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    this.jsonObjectAdapterProvider = jsonObjectAdapterProvider;
  }

  @Override
  public Retrofit get() {
    return provideCourseVideosClient(jsonObjectAdapterProvider.get());
  }

  public static NetworkModule_ProvideCourseVideosClientFactory create(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    return new NetworkModule_ProvideCourseVideosClientFactory(jsonObjectAdapterProvider);
  }

  public static Retrofit provideCourseVideosClient(JsonObjectAdapter jsonObjectAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCourseVideosClient(jsonObjectAdapter));
  }
}
