/*
 * Supplies a NotificationsDao to Dagger, using the database fetched from its provider on each
 * get(). Both the factory and its static method are named provideNotifications rather than after
 * the DAO, matching the name of the module method they call.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.NotificationsDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationsFactory implements Factory<NotificationsDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideNotificationsFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public NotificationsDao get() {
    return provideNotifications(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationsFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationsFactory(wguDatabaseProvider);
  }

  public static NotificationsDao provideNotifications(WGUDatabase wguDatabase) {
    // The non-null check makes a null from DatabaseModule.provideNotifications fail immediately
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotifications(wguDatabase));
  }
}
