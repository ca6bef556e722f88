/*
 * Supplies a CourseVideosDao to Dagger. Each get() fetches the database from its provider and
 * delegates to DatabaseModule. The static provideCourseVideosDao also accepts a database directly.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCourseVideosDaoFactory implements Factory<CourseVideosDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCourseVideosDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CourseVideosDao get() {
    return provideCourseVideosDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCourseVideosDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCourseVideosDaoFactory(wguDatabaseProvider);
  }

  public static CourseVideosDao provideCourseVideosDao(WGUDatabase wguDatabase) {
    // checkNotNullFromProvides throws if the module hands back null, so null never reaches the
    // consumers of this DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCourseVideosDao(wguDatabase));
  }
}
