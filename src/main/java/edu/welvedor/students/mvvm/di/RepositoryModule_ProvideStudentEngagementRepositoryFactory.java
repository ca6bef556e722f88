/*
 * Dagger factory for RepositoryStudentEngagement, built from a CourseApi and a
 * StudentEngagementDao. The two providers are stored untouched until get(), which resolves both
 * and hands them to provideStudentEngagementRepository. That method delegates to
 * RepositoryModule.INSTANCE and throws if the module returns null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao;
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement;
import edu.welvedor.students.network.courseofstudy.CourseApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStudentEngagementRepositoryFactory implements Factory<RepositoryStudentEngagement> {
  private final Provider<CourseApi> apiProvider;

  private final Provider<StudentEngagementDao> studentEngagementDaoProvider;

  public RepositoryModule_ProvideStudentEngagementRepositoryFactory(Provider<CourseApi> apiProvider,
      Provider<StudentEngagementDao> studentEngagementDaoProvider) {
    this.apiProvider = apiProvider;
    this.studentEngagementDaoProvider = studentEngagementDaoProvider;
  }

  @Override
  public RepositoryStudentEngagement get() {
    // Each call resolves the API and the DAO anew and calls the module again, so this factory
    // itself never returns the same repository twice.
    return provideStudentEngagementRepository(apiProvider.get(), studentEngagementDaoProvider.get());
  }

  public static RepositoryModule_ProvideStudentEngagementRepositoryFactory create(Provider<CourseApi> apiProvider,
      Provider<StudentEngagementDao> studentEngagementDaoProvider) {
    return new RepositoryModule_ProvideStudentEngagementRepositoryFactory(apiProvider, studentEngagementDaoProvider);
  }

  public static RepositoryStudentEngagement provideStudentEngagementRepository(CourseApi api, StudentEngagementDao studentEngagementDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStudentEngagementRepository(api, studentEngagementDao));
  }
}
