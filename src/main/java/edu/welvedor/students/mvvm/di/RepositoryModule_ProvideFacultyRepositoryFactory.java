/*
 * Builds a FacultyRepository from a FacultyApi and a MentorDao. get pulls both from their
 * providers and calls RepositoryModule.INSTANCE.provideFacultyRepository.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.MentorDao;
import edu.welvedor.students.mvvm.repository.faculty.FacultyRepository;
import edu.welvedor.students.network.faculty.FacultyApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFacultyRepositoryFactory implements Factory<FacultyRepository> {
  private final Provider<FacultyApi> apiProvider;

  private final Provider<MentorDao> daoProvider;

  public RepositoryModule_ProvideFacultyRepositoryFactory(Provider<FacultyApi> apiProvider,
      Provider<MentorDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public FacultyRepository get() {
    // Both providers are resolved again on every call, API first, and the module method runs each
    // time.
    return provideFacultyRepository(apiProvider.get(), daoProvider.get());
  }

  public static RepositoryModule_ProvideFacultyRepositoryFactory create(Provider<FacultyApi> apiProvider,
      Provider<MentorDao> daoProvider) {
    return new RepositoryModule_ProvideFacultyRepositoryFactory(apiProvider, daoProvider);
  }

  public static FacultyRepository provideFacultyRepository(FacultyApi api, MentorDao dao) {
    // If the module returns null, this throws NullPointerException instead of handing it back.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFacultyRepository(api, dao));
  }
}
