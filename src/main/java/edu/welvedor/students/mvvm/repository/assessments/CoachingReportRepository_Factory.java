/*
 * Builds CoachingReportRepository objects for Dagger from four providers: a coaching report API, a
 * coaching report DAO, a pre-assessment report DAO and a WGUDispatchers value. create only stores
 * the providers. get resolves them in constructor order and hands them to newInstance, which runs
 * the constructor and can be used directly with ready values. The two DAOs have different types,
 * so putting them in the wrong order fails to compile rather than silently swapping them.
 */
package edu.welvedor.students.mvvm.repository.assessments;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.CoachingReportDao;
import edu.welvedor.students.mvvm.db.dao.PreAssessmentReportDao;
import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.courseofstudy.CoachingReportApi;

import javax.inject.Provider;

public final class CoachingReportRepository_Factory implements Factory<CoachingReportRepository> {
  private final Provider<CoachingReportApi> apiProvider;

  private final Provider<CoachingReportDao> daoProvider;

  private final Provider<PreAssessmentReportDao> preAssessmentDaoProvider;

  private final Provider<WGUDispatchers> dispatcherProvider;

  public CoachingReportRepository_Factory(Provider<CoachingReportApi> apiProvider,
      Provider<CoachingReportDao> daoProvider,
      Provider<PreAssessmentReportDao> preAssessmentDaoProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.preAssessmentDaoProvider = preAssessmentDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoachingReportRepository get() {
    // A new repository is built on each call, and all four values are fetched from their providers
    // each time.
    return newInstance(apiProvider.get(), daoProvider.get(), preAssessmentDaoProvider.get(), dispatcherProvider.get());
  }

  public static CoachingReportRepository_Factory create(
      Provider<CoachingReportApi> apiProvider, Provider<CoachingReportDao> daoProvider,
      Provider<PreAssessmentReportDao> preAssessmentDaoProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    return new CoachingReportRepository_Factory(apiProvider, daoProvider, preAssessmentDaoProvider, dispatcherProvider);
  }

  public static CoachingReportRepository newInstance(CoachingReportApi api,
      CoachingReportDao dao, PreAssessmentReportDao preAssessmentDao, WGUDispatchers dispatcher) {
    return new CoachingReportRepository(api, dao, preAssessmentDao, dispatcher);
  }
}
