/*
 * Supplies a DegreePlanDao to Dagger. The database comes from its provider on each get(), and
 * DatabaseModule.provideDegreePlanDao produces the DAO from it.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.DegreePlanDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDegreePlanDaoFactory implements Factory<DegreePlanDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideDegreePlanDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public DegreePlanDao get() {
    return provideDegreePlanDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDegreePlanDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideDegreePlanDaoFactory(wguDatabaseProvider);
  }

  public static DegreePlanDao provideDegreePlanDao(WGUDatabase wguDatabase) {
    // Rejects a null DAO from the module with a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDegreePlanDao(wguDatabase));
  }
}
