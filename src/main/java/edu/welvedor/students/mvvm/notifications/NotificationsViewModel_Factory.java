/*
 * Builds NotificationsViewModel instances for Dagger from three providers: a Context, a
 * NotificationsRepository and a FirebaseMessaging instance. get resolves all three on each call,
 * in constructor order, and passes them to newInstance. create only wraps providers, and
 * newInstance alone calls the constructor.
 */
package edu.welvedor.students.mvvm.notifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.notifications.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Supplies the Context passed to the view model as its application argument; the declared type
   * is plain Context, so nothing here narrows it to an Application.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public NotificationsViewModel_Factory(Provider<Context> applicationProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get(), notificationsRepositoryProvider.get(), firebaseMessagingProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are read only inside get.
   */
  public static NotificationsViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new NotificationsViewModel_Factory(applicationProvider, notificationsRepositoryProvider, firebaseMessagingProvider);
  }

  public static NotificationsViewModel newInstance(Context application,
      NotificationsRepository notificationsRepository, FirebaseMessaging firebaseMessaging) {
    return new NotificationsViewModel(application, notificationsRepository, firebaseMessaging);
  }
}
