/*
 * Supplies TipAndAnnouncementDao: the WGUDatabase provider is read on each get() and its result
 * passed to DatabaseModule.provideTipsAndAnnouncementsDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory implements Factory<TipAndAnnouncementDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public TipAndAnnouncementDao get() {
    // The database lookup happens first; if the provider throws, the module method is never
    // reached.
    return provideTipsAndAnnouncementsDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideTipsAndAnnouncementsDaoFactory(wguDatabaseProvider);
  }

  /**
   * A null DAO from the module raises an exception here instead of being injected.
   */
  public static TipAndAnnouncementDao provideTipsAndAnnouncementsDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTipsAndAnnouncementsDao(wguDatabase));
  }
}
