/*
 * Assembles a NotificationsRepository from five inputs: a NotificationsApi, a NotificationsDao, a
 * Context, an AnalyticsRepository and a NotificationDataStore. Each get resolves the five
 * providers left to right and passes the results to
 * RepositoryModule.INSTANCE.provideNotificationsRepository. The data store input is the type made
 * by the notification data store factory, so that binding must exist for this one to resolve.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.NotificationsDao;
import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.mvvm.utils.NotificationDataStore;
import edu.welvedor.students.network.notifications.NotificationsApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * This holds the Context provider. The same Context type also feeds the data store factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * This provider yields the NotificationDataStore. It is resolved last, after the API, the DAO,
   * the context and the analytics repository.
   */
  private final Provider<NotificationDataStore> notificationDataStoreProvider;

  public RepositoryModule_ProvideNotificationsRepositoryFactory(Provider<NotificationsApi> notificationsApiProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationDataStore> notificationDataStoreProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.contextProvider = contextProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.notificationDataStoreProvider = notificationDataStoreProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Nothing is cached. Every call queries all five providers again and runs the module method,
    // and a failure in an early provider stops the later ones from being asked.
    return provideNotificationsRepository(notificationsApiProvider.get(), notificationsDaoProvider.get(), contextProvider.get(), analyticsRepositoryProvider.get(), notificationDataStoreProvider.get());
  }

  public static RepositoryModule_ProvideNotificationsRepositoryFactory create(Provider<NotificationsApi> notificationsApiProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationDataStore> notificationDataStoreProvider) {
    return new RepositoryModule_ProvideNotificationsRepositoryFactory(notificationsApiProvider, notificationsDaoProvider, contextProvider, analyticsRepositoryProvider, notificationDataStoreProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(NotificationsApi notificationsApi, NotificationsDao notificationsDao, Context context, AnalyticsRepository analyticsRepository, NotificationDataStore notificationDataStore) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationsRepository(notificationsApi, notificationsDao, context, analyticsRepository, notificationDataStore));
  }
}
