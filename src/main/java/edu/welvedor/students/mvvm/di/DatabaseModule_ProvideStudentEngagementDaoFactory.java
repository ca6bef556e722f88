/*
 * Supplies StudentEngagementDao: get() pulls WGUDatabase from its provider and feeds it to
 * DatabaseModule.provideStudentEngagementDao.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStudentEngagementDaoFactory implements Factory<StudentEngagementDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideStudentEngagementDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public StudentEngagementDao get() {
    // Each call repeats the lookup and the module call; no result is stored in this factory.
    return provideStudentEngagementDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideStudentEngagementDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideStudentEngagementDaoFactory(wguDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module hands back null, so callers never receive a
   * null StudentEngagementDao from this path.
   */
  public static StudentEngagementDao provideStudentEngagementDao(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStudentEngagementDao(wguDatabase));
  }
}
