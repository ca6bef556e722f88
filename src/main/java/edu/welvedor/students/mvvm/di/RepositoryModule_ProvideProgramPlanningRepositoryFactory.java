/*
 * Dagger factory that builds a RepositoryProgramPlanningDefault from a ProgramPlanningApi and a
 * ProgramPlanningDao. get() takes one value from each stored provider and passes both to the
 * static provideProgramPlanningRepository, which calls RepositoryModule.INSTANCE and rejects a
 * null result. create() and the constructor only store the providers, and nothing is resolved
 * until get() runs.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.ProgramPlanningDao;
import edu.welvedor.students.mvvm.repository.programplanning.RepositoryProgramPlanningDefault;
import edu.welvedor.students.network.programplanning.ProgramPlanningApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProgramPlanningRepositoryFactory implements Factory<RepositoryProgramPlanningDefault> {
  private final Provider<ProgramPlanningApi> programPlanningApiProvider;

  private final Provider<ProgramPlanningDao> programPlanningDaoProvider;

  public RepositoryModule_ProvideProgramPlanningRepositoryFactory(Provider<ProgramPlanningApi> programPlanningApiProvider,
      Provider<ProgramPlanningDao> programPlanningDaoProvider) {
    this.programPlanningApiProvider = programPlanningApiProvider;
    this.programPlanningDaoProvider = programPlanningDaoProvider;
  }

  @Override
  public RepositoryProgramPlanningDefault get() {
    // Nothing is cached here. Every get() asks both providers again and calls the module again, so
    // any reuse of one repository has to come from outside this factory.
    return provideProgramPlanningRepository(programPlanningApiProvider.get(), programPlanningDaoProvider.get());
  }

  public static RepositoryModule_ProvideProgramPlanningRepositoryFactory create(Provider<ProgramPlanningApi> programPlanningApiProvider,
      Provider<ProgramPlanningDao> programPlanningDaoProvider) {
    return new RepositoryModule_ProvideProgramPlanningRepositoryFactory(programPlanningApiProvider, programPlanningDaoProvider);
  }

  public static RepositoryProgramPlanningDefault provideProgramPlanningRepository(ProgramPlanningApi programPlanningApi, ProgramPlanningDao programPlanningDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProgramPlanningRepository(programPlanningApi, programPlanningDao));
  }
}
