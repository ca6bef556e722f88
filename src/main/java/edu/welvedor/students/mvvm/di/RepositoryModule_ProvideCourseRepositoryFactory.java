/*
 * Assembles a RepositoryCourse from six dependencies: a CourseApi, three DAOs (course, bookmark,
 * skip-or-complete), a FacultyApi and a FileUtils. The constructor stores one provider per
 * dependency. get resolves them all and forwards them to
 * RepositoryModule.INSTANCE.provideCourseRepository. create is the entry point the container uses,
 * and the static provideCourseRepository takes the six objects directly.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.BookmarkDao;
import edu.welvedor.students.mvvm.db.dao.CourseDao;
import edu.welvedor.students.mvvm.db.dao.SkipOrCompleteDao;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;
import edu.welvedor.students.mvvm.utils.FileUtils;
import edu.welvedor.students.network.courseofstudy.CourseApi;
import edu.welvedor.students.network.faculty.FacultyApi;

import javax.inject.Provider;

/**
 * As a Factory it is also a javax.inject Provider, so it can be handed to other factories that
 * need a RepositoryCourse.
 */
public final class RepositoryModule_ProvideCourseRepositoryFactory implements Factory<RepositoryCourse> {
  private final Provider<CourseApi> apiProvider;

  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<BookmarkDao> bookMarkDaoProvider;

  private final Provider<SkipOrCompleteDao> skipOrCompleteDaoProvider;

  private final Provider<FacultyApi> facultyApiProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public RepositoryModule_ProvideCourseRepositoryFactory(Provider<CourseApi> apiProvider,
      Provider<CourseDao> courseDaoProvider,
      Provider<BookmarkDao> bookMarkDaoProvider,
      Provider<SkipOrCompleteDao> skipOrCompleteDaoProvider,
      Provider<FacultyApi> facultyApiProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.apiProvider = apiProvider;
    this.courseDaoProvider = courseDaoProvider;
    this.bookMarkDaoProvider = bookMarkDaoProvider;
    this.skipOrCompleteDaoProvider = skipOrCompleteDaoProvider;
    this.facultyApiProvider = facultyApiProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public RepositoryCourse get() {
    // All six providers are queried on every call, in the order written, before the module method
    // runs. A provider that fails stops construction there, and the later providers are never
    // asked.
    return provideCourseRepository(apiProvider.get(), courseDaoProvider.get(), bookMarkDaoProvider.get(), skipOrCompleteDaoProvider.get(), facultyApiProvider.get(), fileUtilsProvider.get());
  }

  public static RepositoryModule_ProvideCourseRepositoryFactory create(Provider<CourseApi> apiProvider,
      Provider<CourseDao> courseDaoProvider,
      Provider<BookmarkDao> bookMarkDaoProvider,
      Provider<SkipOrCompleteDao> skipOrCompleteDaoProvider,
      Provider<FacultyApi> facultyApiProvider,
      Provider<FileUtils> fileUtilsProvider) {
    // The argument order must match the constructor's parameter order. Two of the six are both API
    // providers and two are both DAO providers of different types, so a swap shows up only as a
    // type error.
    return new RepositoryModule_ProvideCourseRepositoryFactory(apiProvider, courseDaoProvider, bookMarkDaoProvider, skipOrCompleteDaoProvider, facultyApiProvider, fileUtilsProvider);
  }

  public static RepositoryCourse provideCourseRepository(CourseApi api, CourseDao courseDao, BookmarkDao bookMarkDao, SkipOrCompleteDao skipOrCompleteDao, FacultyApi facultyApi, FileUtils fileUtils) {
    // The module method's argument order follows this method's parameters. A null return from the
    // module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCourseRepository(api, courseDao, bookMarkDao, skipOrCompleteDao, facultyApi, fileUtils));
  }
}
