/*
 * Yields a PersonDao by asking the WGUDatabase provider for the database on each get() and handing
 * it to DatabaseModule.providePersonDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.PersonDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePersonDaoFactory implements Factory<PersonDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvidePersonDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public PersonDao get() {
    return providePersonDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePersonDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvidePersonDaoFactory(wguDatabaseProvider);
  }

  /**
   * A null from the module method throws at this point, so get() either returns a PersonDao or
   * fails; the factory itself caches nothing between calls.
   */
  public static PersonDao providePersonDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePersonDao(wguDatabase));
  }
}
