/*
 * Supplies VideoCookieDao, fetching WGUDatabase from its provider for each get() and delegating to
 * DatabaseModule.provideVideoCookiesDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideVideoCookiesDaoFactory implements Factory<VideoCookieDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideVideoCookiesDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public VideoCookieDao get() {
    // Nothing is cached; every call asks the provider again and rebuilds through the module.
    return provideVideoCookiesDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideVideoCookiesDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideVideoCookiesDaoFactory(wguDatabaseProvider);
  }

  /**
   * Static path for a database already in hand; a null VideoCookieDao from the module throws here.
   */
  public static VideoCookieDao provideVideoCookiesDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVideoCookiesDao(wguDatabase));
  }
}
