/*
 * Supplies a CourseDao to Dagger. get() resolves the database through its provider and passes it
 * to DatabaseModule.provideCourseDao, which yields the DAO.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CourseDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCourseDaoFactory implements Factory<CourseDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCourseDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CourseDao get() {
    return provideCourseDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCourseDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCourseDaoFactory(wguDatabaseProvider);
  }

  public static CourseDao provideCourseDao(WGUDatabase wguDatabase) {
    // The result is checked for null, so a missing DAO fails at injection time with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCourseDao(wguDatabase));
  }
}
