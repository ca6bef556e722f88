/*
 * Exposes the program-planning Retrofit from NetworkModule for Dagger: get() takes the adapter
 * from its provider, and the static method passes it to the module, checking that the returned
 * value is non-null.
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
public final class NetworkModule_ProvideProgramPlanningClientFactory implements Factory<Retrofit> {
  private final Provider<JsonObjectAdapter> jsonObjectAdapterProvider;

  public NetworkModule_ProvideProgramPlanningClientFactory(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    this.jsonObjectAdapterProvider = jsonObjectAdapterProvider;
  }

  /**
   * No memoization: repeated calls repeat both the adapter lookup and the module call.
   */
  @Override
  public Retrofit get() {
    return provideProgramPlanningClient(jsonObjectAdapterProvider.get());
  }

  /**
   * Makes a new factory for every call; only the provider is stored.
   */
  public static NetworkModule_ProvideProgramPlanningClientFactory create(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    return new NetworkModule_ProvideProgramPlanningClientFactory(jsonObjectAdapterProvider);
  }

  public static Retrofit provideProgramPlanningClient(JsonObjectAdapter jsonObjectAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProgramPlanningClient(jsonObjectAdapter));
  }
}
