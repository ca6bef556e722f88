/*
 * Builds NotificationSettingsViewModel instances for Dagger from a provider of
 * NotificationsSettingsRepository. get resolves the repository on every call and forwards it to
 * newInstance, so each call yields a new view model. The repository's own lifetime is set by the
 * provider.
 */
package edu.welvedor.students.mvvm.notifications;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.notifications.NotificationsSettingsRepository;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    this.notificationsSettingsRepositoryProvider = notificationsSettingsRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(notificationsSettingsRepositoryProvider.get());
  }

  /**
   * Wraps the provider only; no repository is fetched until get runs.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(notificationsSettingsRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a resolved repository, bypassing the provider.
   */
  public static NotificationSettingsViewModel newInstance(
      NotificationsSettingsRepository notificationsSettingsRepository) {
    return new NotificationSettingsViewModel(notificationsSettingsRepository);
  }
}
