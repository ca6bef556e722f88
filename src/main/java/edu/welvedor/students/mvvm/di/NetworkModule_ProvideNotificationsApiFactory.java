/*
 * Builds the NotificationsApi binding: get() obtains a Retrofit from the provider, then the static
 * method calls NetworkModule with it and enforces a non-null result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.notifications.NotificationsApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies NotificationsApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final Provider<Retrofit> notificationsClientProvider;

  public NetworkModule_ProvideNotificationsApiFactory(Provider<Retrofit> notificationsClientProvider) {
    this.notificationsClientProvider = notificationsClientProvider;
  }

  /**
   * On each call provider.get() runs first, then the module method; an exception from either
   * propagates to the caller unchanged, since nothing here catches it.
   */
  @Override
  public NotificationsApi get() {
    return provideNotificationsApi(notificationsClientProvider.get());
  }

  /**
   * A new factory per call, keeping only the provider.
   */
  public static NetworkModule_ProvideNotificationsApiFactory create(Provider<Retrofit> notificationsClientProvider) {
    return new NetworkModule_ProvideNotificationsApiFactory(notificationsClientProvider);
  }

  public static NotificationsApi provideNotificationsApi(Retrofit notificationsClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationsApi(notificationsClient));
  }
}
