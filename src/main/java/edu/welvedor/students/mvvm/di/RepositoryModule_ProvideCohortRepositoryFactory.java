/*
 * Builds a CohortRepository from a CourseApi and a CohortDao. Both are drawn from providers on
 * each get and passed to RepositoryModule.INSTANCE.provideCohortRepository. create wraps the two
 * providers, and the static method serves callers that already hold both objects.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.CohortDao;
import edu.welvedor.students.mvvm.repository.courses.CohortRepository;
import edu.welvedor.students.network.courseofstudy.CourseApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCohortRepositoryFactory implements Factory<CohortRepository> {
  private final Provider<CourseApi> courseApiProvider;

  private final Provider<CohortDao> cohortDaoProvider;

  public RepositoryModule_ProvideCohortRepositoryFactory(Provider<CourseApi> courseApiProvider,
      Provider<CohortDao> cohortDaoProvider) {
    this.courseApiProvider = courseApiProvider;
    this.cohortDaoProvider = cohortDaoProvider;
  }

  @Override
  public CohortRepository get() {
    // Each call asks both providers again and rebuilds through the module, so this factory does no
    // caching.
    return provideCohortRepository(courseApiProvider.get(), cohortDaoProvider.get());
  }

  public static RepositoryModule_ProvideCohortRepositoryFactory create(Provider<CourseApi> courseApiProvider,
      Provider<CohortDao> cohortDaoProvider) {
    return new RepositoryModule_ProvideCohortRepositoryFactory(courseApiProvider, cohortDaoProvider);
  }

  public static CohortRepository provideCohortRepository(CourseApi courseApi, CohortDao cohortDao) {
    // If the module method returns null, this throws NullPointerException rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCohortRepository(courseApi, cohortDao));
  }
}
