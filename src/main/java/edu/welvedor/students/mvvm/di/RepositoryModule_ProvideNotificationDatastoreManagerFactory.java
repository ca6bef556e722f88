/*
 * Creates a NotificationDataStore from a Context through
 * RepositoryModule.INSTANCE.provideNotificationDatastoreManager. Its output is one of the inputs
 * of the notifications repository factory.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.utils.NotificationDataStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationDatastoreManagerFactory implements Factory<NotificationDataStore> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNotificationDatastoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDataStore get() {
    // The context provider is queried on every call, and the module method runs again each time.
    return provideNotificationDatastoreManager(contextProvider.get());
  }

  public static RepositoryModule_ProvideNotificationDatastoreManagerFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideNotificationDatastoreManagerFactory(contextProvider);
  }

  public static NotificationDataStore provideNotificationDatastoreManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationDatastoreManager(context));
  }
}
