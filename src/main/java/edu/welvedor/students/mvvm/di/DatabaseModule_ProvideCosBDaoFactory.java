/*
 * Supplies a CosBDao to Dagger. It reads the database from its provider on each get() and forwards
 * it to DatabaseModule.provideCosBDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CosBDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCosBDaoFactory implements Factory<CosBDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCosBDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CosBDao get() {
    return provideCosBDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCosBDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCosBDaoFactory(wguDatabaseProvider);
  }

  public static CosBDao provideCosBDao(WGUDatabase wguDatabase) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCosBDao(wguDatabase));
  }
}
