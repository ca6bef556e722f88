/*
 * Builds a NotificationsSettingsRepository from four inputs: a NotificationSettingsApi, a
 * ProfileApi, an AnalyticsRepository and a RemoteConfigApi. The constructor stores one provider
 * per input. get resolves them in that order and forwards them to
 * RepositoryModule.INSTANCE.provideNotificationSettingsRepository. The static method takes the
 * four objects directly.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi;
import edu.welvedor.students.mvvm.repository.notifications.NotificationsSettingsRepository;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi;
import edu.welvedor.students.network.profile.ProfileApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationSettingsRepositoryFactory implements Factory<NotificationsSettingsRepository> {
  /**
   * This is the provider for the settings API. Its value is passed first to the module method.
   */
  private final Provider<NotificationSettingsApi> notificatiinSettingsApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  /**
   * Parameters are stored in the same order they are later resolved, so create and this
   * constructor must receive them in the declared order.
   */
  public RepositoryModule_ProvideNotificationSettingsRepositoryFactory(Provider<NotificationSettingsApi> notificatiinSettingsApiProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    this.notificatiinSettingsApiProvider = notificatiinSettingsApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public NotificationsSettingsRepository get() {
    // All four providers are asked on every call before the module method runs. If one throws, the
    // later ones are never queried and no repository is built.
    return provideNotificationSettingsRepository(notificatiinSettingsApiProvider.get(), profileApiProvider.get(), analyticsRepositoryProvider.get(), remoteConfigApiProvider.get());
  }

  public static RepositoryModule_ProvideNotificationSettingsRepositoryFactory create(Provider<NotificationSettingsApi> notificatiinSettingsApiProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    return new RepositoryModule_ProvideNotificationSettingsRepositoryFactory(notificatiinSettingsApiProvider, profileApiProvider, analyticsRepositoryProvider, remoteConfigApiProvider);
  }

  public static NotificationsSettingsRepository provideNotificationSettingsRepository(NotificationSettingsApi notificatiinSettingsApi, ProfileApi profileApi, AnalyticsRepository analyticsRepository, RemoteConfigApi remoteConfigApi) {
    // The arguments keep the order of this method's parameters. A null module result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationSettingsRepository(notificatiinSettingsApi, profileApi, analyticsRepository, remoteConfigApi));
  }
}
