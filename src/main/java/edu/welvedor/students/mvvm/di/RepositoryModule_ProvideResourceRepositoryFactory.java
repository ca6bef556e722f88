/*
 * Dagger factory for ResourceRepositoryInterface, built from a ProgramPlanningApi and a
 * ResourceDao. The constructor and create() only keep the two providers. get() resolves both on
 * each call and passes them to provideResourceRepository, which delegates to
 * RepositoryModule.INSTANCE.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.ResourceDao;
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepositoryInterface;
import edu.welvedor.students.network.programplanning.ProgramPlanningApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideResourceRepositoryFactory implements Factory<ResourceRepositoryInterface> {
  private final Provider<ProgramPlanningApi> programPlanningApiProvider;

  private final Provider<ResourceDao> resourceDaoProvider;

  public RepositoryModule_ProvideResourceRepositoryFactory(Provider<ProgramPlanningApi> programPlanningApiProvider,
      Provider<ResourceDao> resourceDaoProvider) {
    this.programPlanningApiProvider = programPlanningApiProvider;
    this.resourceDaoProvider = resourceDaoProvider;
  }

  @Override
  public ResourceRepositoryInterface get() {
    return provideResourceRepository(programPlanningApiProvider.get(), resourceDaoProvider.get());
  }

  public static RepositoryModule_ProvideResourceRepositoryFactory create(Provider<ProgramPlanningApi> programPlanningApiProvider,
      Provider<ResourceDao> resourceDaoProvider) {
    return new RepositoryModule_ProvideResourceRepositoryFactory(programPlanningApiProvider, resourceDaoProvider);
  }

  public static ResourceRepositoryInterface provideResourceRepository(ProgramPlanningApi programPlanningApi, ResourceDao resourceDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideResourceRepository(programPlanningApi, resourceDao));
  }
}
