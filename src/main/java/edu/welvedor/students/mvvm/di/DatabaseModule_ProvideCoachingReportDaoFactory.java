/*
 * Supplies a CoachingReportDao to Dagger. It resolves the database through its provider on every
 * get() and delegates to DatabaseModule.provideCoachingReportDao, which receives that database.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CoachingReportDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCoachingReportDaoFactory implements Factory<CoachingReportDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCoachingReportDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CoachingReportDao get() {
    return provideCoachingReportDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCoachingReportDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCoachingReportDaoFactory(wguDatabaseProvider);
  }

  public static CoachingReportDao provideCoachingReportDao(WGUDatabase wguDatabase) {
    // The non-null check makes a module that returns null fail here, not later at the DAO's first
    // use.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoachingReportDao(wguDatabase));
  }
}
