/*
 * Supplies ProgramPlanningDao: get() first resolves WGUDatabase through its provider, then defers
 * to DatabaseModule.provideProgramPlanning for the DAO.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProgramPlanningFactory implements Factory<ProgramPlanningDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideProgramPlanningFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public ProgramPlanningDao get() {
    // The database is fetched on every call; whether it is shared between calls depends on how the
    // WGUDatabase provider is scoped, not on this class.
    return provideProgramPlanning(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProgramPlanningFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideProgramPlanningFactory(wguDatabaseProvider);
  }

  /**
   * Throws if the module returns null instead of a DAO.
   */
  public static ProgramPlanningDao provideProgramPlanning(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProgramPlanning(wguDatabase));
  }
}
