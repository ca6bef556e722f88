/*
 * Builds the AcademicActivityService binding from RepositoryModule: get() resolves an
 * AcademicActivityEventDao and a SyncAcademicActivityPostCall from their providers and passes both
 * to the static method, which delegates to the module singleton and rejects a null return. Nothing
 * is cached here, so each get() repeats both lookups and the module call.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAcademicActivityServiceFactory implements Factory<AcademicActivityService> {
  /**
   * Both providers are final, set once in the constructor, and read only inside get().
   */
  private final Provider<AcademicActivityEventDao> academicActivityEventDaoProvider;

  private final Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider;

  public RepositoryModule_ProvideAcademicActivityServiceFactory(Provider<AcademicActivityEventDao> academicActivityEventDaoProvider,
      Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider) {
    this.academicActivityEventDaoProvider = academicActivityEventDaoProvider;
    this.syncAcademicActivityPostCallProvider = syncAcademicActivityPostCallProvider;
  }

  /**
   * Arguments are evaluated left to right, so the DAO provider runs before the sync-call provider;
   * an exception from the DAO provider stops the call before the second lookup.
   */
  @Override
  public AcademicActivityService get() {
    return provideAcademicActivityService(academicActivityEventDaoProvider.get(), syncAcademicActivityPostCallProvider.get());
  }

  public static RepositoryModule_ProvideAcademicActivityServiceFactory create(Provider<AcademicActivityEventDao> academicActivityEventDaoProvider,
      Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider) {
    return new RepositoryModule_ProvideAcademicActivityServiceFactory(academicActivityEventDaoProvider, syncAcademicActivityPostCallProvider);
  }

  public static AcademicActivityService provideAcademicActivityService(AcademicActivityEventDao academicActivityEventDao, SyncAcademicActivityPostCall syncAcademicActivityPostCall) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAcademicActivityService(academicActivityEventDao, syncAcademicActivityPostCall));
  }
}
