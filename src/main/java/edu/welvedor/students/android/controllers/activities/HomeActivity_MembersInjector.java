/*
 * Fills HomeActivity's analyticsRepository and dataStoreManager fields from two Providers held for
 * the injector's lifetime. injectMembers asks each provider for a value at the moment of
 * injection, analytics first, and hands it to the matching static setter. Each setter assigns a
 * single field, so it can also be used alone with a value already in hand.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.MembersInjector;

import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.mvvm.utils.NotificationDataStore;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<NotificationDataStore> dataStoreManagerProvider;

  public HomeActivity_MembersInjector(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationDataStore> dataStoreManagerProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NotificationDataStore> dataStoreManagerProvider) {
    return new HomeActivity_MembersInjector(analyticsRepositoryProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called on every injection, so whether activities share one instance depends on the
    // provider's scope, not on this class.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectAnalyticsRepository(HomeActivity instance,
      AnalyticsRepository analyticsRepository) {
    // The assignment is direct, so the target fields must be visible from this package and not
    // private.
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectDataStoreManager(HomeActivity instance,
      NotificationDataStore dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
