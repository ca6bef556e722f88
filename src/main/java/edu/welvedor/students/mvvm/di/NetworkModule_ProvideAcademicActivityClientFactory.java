/*
 * Bridges NetworkModule.provideAcademicActivityClient: the adapter is pulled from its provider,
 * the module builds a Retrofit around it, and a null result throws.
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
public final class NetworkModule_ProvideAcademicActivityClientFactory implements Factory<Retrofit> {
  /**
   * Read on every get(); the adapter passed to the module is whatever the provider returns at that
   * time.
   */
  private final Provider<JsonObjectAdapter> jsonObjectAdapterProvider;

  public NetworkModule_ProvideAcademicActivityClientFactory(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    this.jsonObjectAdapterProvider = jsonObjectAdapterProvider;
  }

  @Override
  public Retrofit get() {
    return provideAcademicActivityClient(jsonObjectAdapterProvider.get());
  }

  public static NetworkModule_ProvideAcademicActivityClientFactory create(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    return new NetworkModule_ProvideAcademicActivityClientFactory(jsonObjectAdapterProvider);
  }

  /**
   * Static form for callers holding an adapter already; it skips the provider but keeps the null
   * check.
   */
  public static Retrofit provideAcademicActivityClient(JsonObjectAdapter jsonObjectAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAcademicActivityClient(jsonObjectAdapter));
  }
}
