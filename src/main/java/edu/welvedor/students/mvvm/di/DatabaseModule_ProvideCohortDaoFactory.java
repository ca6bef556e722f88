/*
 * Supplies a CohortDao to Dagger. It reads the database from its provider on each get() and asks
 * DatabaseModule to produce the DAO from it.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CohortDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCohortDaoFactory implements Factory<CohortDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCohortDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CohortDao get() {
    return provideCohortDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCohortDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCohortDaoFactory(wguDatabaseProvider);
  }

  public static CohortDao provideCohortDao(WGUDatabase wguDatabase) {
    // Throws a NullPointerException if DatabaseModule returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCohortDao(wguDatabase));
  }
}
