/*
 * Builds RepositoryCohort objects for Dagger from three providers: a CourseApi, a CohortDao and a
 * CoroutineDispatcher. get() resolves all three and passes them to newInstance, which calls the
 * constructor in that order. create() only stores the providers, so nothing is resolved until
 * get() runs.
 */
package edu.welvedor.students.mvvm.repository.courses;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.CohortDao;
import edu.welvedor.students.network.courseofstudy.CourseApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryCohort_Factory implements Factory<RepositoryCohort> {
  private final Provider<CourseApi> courseApiProvider;

  private final Provider<CohortDao> cohortDaoProvider;

  /**
   * Any binding for CoroutineDispatcher is accepted, because no qualifier narrows which dispatcher
   * is supplied.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryCohort_Factory(Provider<CourseApi> courseApiProvider,
      Provider<CohortDao> cohortDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.courseApiProvider = courseApiProvider;
    this.cohortDaoProvider = cohortDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RepositoryCohort get() {
    // Each call builds a new RepositoryCohort, and the three providers are queried in argument
    // order.
    return newInstance(courseApiProvider.get(), cohortDaoProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryCohort_Factory create(Provider<CourseApi> courseApiProvider,
      Provider<CohortDao> cohortDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryCohort_Factory(courseApiProvider, cohortDaoProvider, dispatcherProvider);
  }

  public static RepositoryCohort newInstance(CourseApi courseApi, CohortDao cohortDao,
      CoroutineDispatcher dispatcher) {
    return new RepositoryCohort(courseApi, cohortDao, dispatcher);
  }
}
