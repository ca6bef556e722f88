/*
 * Supplies SkipOrCompleteDao, resolving WGUDatabase from the injected provider on each get() and
 * delegating to DatabaseModule.provideSkipOrCompleteDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSkipOrCompleteDaoFactory implements Factory<SkipOrCompleteDao> {
  /**
   * A provider is held rather than a database, so the database is requested only when get() runs.
   */
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideSkipOrCompleteDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public SkipOrCompleteDao get() {
    return provideSkipOrCompleteDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSkipOrCompleteDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideSkipOrCompleteDaoFactory(wguDatabaseProvider);
  }

  /**
   * Static path for callers that already hold a WGUDatabase; a null from the module throws instead
   * of being returned.
   */
  public static SkipOrCompleteDao provideSkipOrCompleteDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSkipOrCompleteDao(wguDatabase));
  }
}
