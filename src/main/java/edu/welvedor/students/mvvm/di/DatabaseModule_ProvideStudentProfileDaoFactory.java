/*
 * Supplies StudentProfileDao by resolving WGUDatabase through its provider and calling
 * DatabaseModule.provideStudentProfileDao with it.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStudentProfileDaoFactory implements Factory<StudentProfileDao> {
  /**
   * Database source, read only when get() is called and not when the factory is built.
   */
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideStudentProfileDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public StudentProfileDao get() {
    return provideStudentProfileDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideStudentProfileDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideStudentProfileDaoFactory(wguDatabaseProvider);
  }

  /**
   * Null-checked delegation that get() also runs after fetching the database; a null
   * StudentProfileDao from the module throws here.
   */
  public static StudentProfileDao provideStudentProfileDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStudentProfileDao(wguDatabase));
  }
}
