/*
 * Produces NotificationSettingsApi objects by passing a Retrofit client and a CoroutineDispatcher
 * to the constructor. The providers are kept as supplied, and get() resolves both and calls
 * newInstance. Each call therefore builds its own NotificationSettingsApi rather than returning a
 * stored one.
 */
package edu.welvedor.students.network.notificationsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class NotificationSettingsApi_Factory implements Factory<NotificationSettingsApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationSettingsApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor with identical behaviour. It wraps the two providers
   * without resolving or checking them.
   */
  public static NotificationSettingsApi_Factory create(
      Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationSettingsApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static NotificationSettingsApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new NotificationSettingsApi(retrofitClient, dispatcher);
  }
}
