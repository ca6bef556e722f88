/*
 * Wraps the NetworkModule binding for the degree-plan Retrofit, feeding it the JsonObjectAdapter
 * taken from the provider on each get() and passing the module's result through a non-null check.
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
public final class NetworkModule_ProvideDegreePlanClientFactory implements Factory<Retrofit> {
  private final Provider<JsonObjectAdapter> jsonObjectAdapterProvider;

  public NetworkModule_ProvideDegreePlanClientFactory(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    this.jsonObjectAdapterProvider = jsonObjectAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // No caching happens here, so two get() calls mean two adapter lookups and two module calls;
    // any sharing of instances is decided outside this class.
    return provideDegreePlanClient(jsonObjectAdapterProvider.get());
  }

  public static NetworkModule_ProvideDegreePlanClientFactory create(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    return new NetworkModule_ProvideDegreePlanClientFactory(jsonObjectAdapterProvider);
  }

  public static Retrofit provideDegreePlanClient(JsonObjectAdapter jsonObjectAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDegreePlanClient(jsonObjectAdapter));
  }
}
