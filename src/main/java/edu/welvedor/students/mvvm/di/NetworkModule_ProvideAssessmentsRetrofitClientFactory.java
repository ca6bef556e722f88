/*
 * Bridges NetworkModule.provideAssessmentsRetrofitClient: the adapter from its provider is passed
 * in, the module returns the Retrofit, and checkNotNullFromProvides throws if that is null.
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
public final class NetworkModule_ProvideAssessmentsRetrofitClientFactory implements Factory<Retrofit> {
  /**
   * Resolved only inside get(), so building the factory does not create an adapter.
   */
  private final Provider<JsonObjectAdapter> jsonObjectAdapterProvider;

  public NetworkModule_ProvideAssessmentsRetrofitClientFactory(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    this.jsonObjectAdapterProvider = jsonObjectAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // A fresh adapter lookup and module call happen on each call; this class keeps no client.
    return provideAssessmentsRetrofitClient(jsonObjectAdapterProvider.get());
  }

  public static NetworkModule_ProvideAssessmentsRetrofitClientFactory create(Provider<JsonObjectAdapter> jsonObjectAdapterProvider) {
    return new NetworkModule_ProvideAssessmentsRetrofitClientFactory(jsonObjectAdapterProvider);
  }

  /**
   * Static form for callers already holding an adapter; skips the provider and keeps the null
   * check.
   */
  public static Retrofit provideAssessmentsRetrofitClient(JsonObjectAdapter jsonObjectAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAssessmentsRetrofitClient(jsonObjectAdapter));
  }
}
