/*
 * Produces a DegreePlanRepositoryDefault from a DegreePlanApi, a DegreePlanDao and a
 * RepositoryStudentEngagement. All three come from providers on each get and go to
 * RepositoryModule.INSTANCE.provideDegreePlanRepository. One of the inputs is itself a repository,
 * so the graph must be able to build a RepositoryStudentEngagement before this one. The declared
 * result is the concrete DegreePlanRepositoryDefault type, not an interface.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.DegreePlanDao;
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement;
import edu.welvedor.students.mvvm.repository.degreeplan.DegreePlanRepositoryDefault;
import edu.welvedor.students.network.degreeplan.DegreePlanApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDegreePlanRepositoryFactory implements Factory<DegreePlanRepositoryDefault> {
  private final Provider<DegreePlanApi> degreePlanApiProvider;

  private final Provider<DegreePlanDao> degreePlanDaoProvider;

  /**
   * This provider yields another repository. Resolving it may pull in that repository's own
   * dependencies before the degree plan repository is made.
   */
  private final Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider;

  public RepositoryModule_ProvideDegreePlanRepositoryFactory(Provider<DegreePlanApi> degreePlanApiProvider,
      Provider<DegreePlanDao> degreePlanDaoProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider) {
    this.degreePlanApiProvider = degreePlanApiProvider;
    this.degreePlanDaoProvider = degreePlanDaoProvider;
    this.repositoryStudentEngagementProvider = repositoryStudentEngagementProvider;
  }

  @Override
  public DegreePlanRepositoryDefault get() {
    // The providers are asked left to right on each call: API, DAO, then engagement repository.
    // The module method then runs again, with no caching here.
    return provideDegreePlanRepository(degreePlanApiProvider.get(), degreePlanDaoProvider.get(), repositoryStudentEngagementProvider.get());
  }

  public static RepositoryModule_ProvideDegreePlanRepositoryFactory create(Provider<DegreePlanApi> degreePlanApiProvider,
      Provider<DegreePlanDao> degreePlanDaoProvider,
      Provider<RepositoryStudentEngagement> repositoryStudentEngagementProvider) {
    return new RepositoryModule_ProvideDegreePlanRepositoryFactory(degreePlanApiProvider, degreePlanDaoProvider, repositoryStudentEngagementProvider);
  }

  public static DegreePlanRepositoryDefault provideDegreePlanRepository(DegreePlanApi degreePlanApi, DegreePlanDao degreePlanDao, RepositoryStudentEngagement repositoryStudentEngagement) {
    // A null return from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDegreePlanRepository(degreePlanApi, degreePlanDao, repositoryStudentEngagement));
  }
}
