/*
 * Hands Dagger an AcademicActivityEventDao, which DatabaseModule builds from the database
 * instance. get() asks the database provider on every call and passes the result to the static
 * provider method. That method checks the DAO for null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAcademicActivityEventDaoFactory implements Factory<AcademicActivityEventDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideAcademicActivityEventDaoFactory(
      Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public AcademicActivityEventDao get() {
    return provideAcademicActivityEventDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAcademicActivityEventDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideAcademicActivityEventDaoFactory(wguDatabaseProvider);
  }

  public static AcademicActivityEventDao provideAcademicActivityEventDao(
      WGUDatabase wguDatabase) {
    // Throws a NullPointerException rather than returning null when the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAcademicActivityEventDao(wguDatabase));
  }
}
