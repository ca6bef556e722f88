/*
 * Yields a RepositoryCosB from a CourseApi and a CosBDao. get fetches both from their providers
 * and hands them to RepositoryModule.INSTANCE.provideCosBRepository.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.CosBDao;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB;
import edu.welvedor.students.network.courseofstudy.CourseApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCosBRepositoryFactory implements Factory<RepositoryCosB> {
  private final Provider<CourseApi> apiProvider;

  private final Provider<CosBDao> cosBDaoProvider;

  public RepositoryModule_ProvideCosBRepositoryFactory(Provider<CourseApi> apiProvider,
      Provider<CosBDao> cosBDaoProvider) {
    this.apiProvider = apiProvider;
    this.cosBDaoProvider = cosBDaoProvider;
  }

  @Override
  public RepositoryCosB get() {
    // Both providers are asked on every call, api first, and the module method runs again each
    // time. Nothing is held between calls.
    return provideCosBRepository(apiProvider.get(), cosBDaoProvider.get());
  }

  public static RepositoryModule_ProvideCosBRepositoryFactory create(Provider<CourseApi> apiProvider,
      Provider<CosBDao> cosBDaoProvider) {
    return new RepositoryModule_ProvideCosBRepositoryFactory(apiProvider, cosBDaoProvider);
  }

  public static RepositoryCosB provideCosBRepository(CourseApi api, CosBDao cosBDao) {
    // A null result from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCosBRepository(api, cosBDao));
  }
}
