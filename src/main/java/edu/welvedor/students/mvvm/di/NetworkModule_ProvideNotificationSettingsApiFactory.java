/*
 * Produces the NotificationSettingsApi from a Retrofit: get() resolves the provider and passes the
 * Retrofit to NetworkModule through the static method, which throws if the module returns null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies NotificationSettingsApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideNotificationSettingsApiFactory implements Factory<NotificationSettingsApi> {
  /**
   * Stored as a Provider, so the Retrofit is looked up at get() time; this factory keeps no copy
   * between calls.
   */
  private final Provider<Retrofit> apiClientProvider;

  public NetworkModule_ProvideNotificationSettingsApiFactory(Provider<Retrofit> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    return provideNotificationSettingsApi(apiClientProvider.get());
  }

  public static NetworkModule_ProvideNotificationSettingsApiFactory create(Provider<Retrofit> apiClientProvider) {
    return new NetworkModule_ProvideNotificationSettingsApiFactory(apiClientProvider);
  }

  /**
   * Static entry point with no factory state; usable wherever a Retrofit is already at hand.
   */
  public static NotificationSettingsApi provideNotificationSettingsApi(Retrofit apiClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationSettingsApi(apiClient));
  }
}
