/*
 * Supplies a DtcDao to Dagger. It fetches the database from its provider on each get() and passes
 * it to DatabaseModule.provideDtcDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.DtcDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDtcDaoFactory implements Factory<DtcDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideDtcDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public DtcDao get() {
    return provideDtcDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDtcDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideDtcDaoFactory(wguDatabaseProvider);
  }

  public static DtcDao provideDtcDao(WGUDatabase wguDatabase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDtcDao(wguDatabase));
  }
}
