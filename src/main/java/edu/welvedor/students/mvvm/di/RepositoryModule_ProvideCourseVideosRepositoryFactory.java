/*
 * Creates a CourseVideosRepository from a CourseVideosApi, a CourseVideosDao and a VideoCookieDao.
 * The three providers are stored at construction and resolved in that order on each get. They are
 * then passed to RepositoryModule.INSTANCE.provideCourseVideosRepository. create and the static
 * provide method give two entry points: one takes providers, the other takes ready instances.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.CourseVideosDao;
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao;
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository;
import edu.welvedor.students.network.courseVideos.CourseVideosApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCourseVideosRepositoryFactory implements Factory<CourseVideosRepository> {
  private final Provider<CourseVideosApi> courseVideosApiProvider;

  private final Provider<CourseVideosDao> courseVideosDaoProvider;

  private final Provider<VideoCookieDao> videoCookieDaoProvider;

  public RepositoryModule_ProvideCourseVideosRepositoryFactory(Provider<CourseVideosApi> courseVideosApiProvider,
      Provider<CourseVideosDao> courseVideosDaoProvider,
      Provider<VideoCookieDao> videoCookieDaoProvider) {
    this.courseVideosApiProvider = courseVideosApiProvider;
    this.courseVideosDaoProvider = courseVideosDaoProvider;
    this.videoCookieDaoProvider = videoCookieDaoProvider;
  }

  @Override
  public CourseVideosRepository get() {
    // Every call resolves all three providers anew and runs the module method again. Nothing is
    // cached, so the providers given to create decide whether the DAOs and the API are shared.
    return provideCourseVideosRepository(courseVideosApiProvider.get(), courseVideosDaoProvider.get(), videoCookieDaoProvider.get());
  }

  public static RepositoryModule_ProvideCourseVideosRepositoryFactory create(Provider<CourseVideosApi> courseVideosApiProvider,
      Provider<CourseVideosDao> courseVideosDaoProvider,
      Provider<VideoCookieDao> videoCookieDaoProvider) {
    return new RepositoryModule_ProvideCourseVideosRepositoryFactory(courseVideosApiProvider, courseVideosDaoProvider, videoCookieDaoProvider);
  }

  public static CourseVideosRepository provideCourseVideosRepository(CourseVideosApi courseVideosApi, CourseVideosDao courseVideosDao, VideoCookieDao videoCookieDao) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a null
    // CourseVideosRepository never reaches callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCourseVideosRepository(courseVideosApi, courseVideosDao, videoCookieDao));
  }
}
