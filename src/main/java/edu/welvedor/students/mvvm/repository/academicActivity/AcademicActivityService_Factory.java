/*
 * Builds AcademicActivityService objects for Dagger from three injected providers: an event DAO, a
 * sync post call and a coroutine dispatcher. Dagger obtains the factory through create and then
 * calls get. get asks each provider for one value, in constructor order, and passes them to
 * newInstance. Only newInstance runs the constructor, so it can also be called directly with
 * ready-made arguments. The factory keeps no state beyond the three providers.
 */
package edu.welvedor.students.mvvm.repository.academicActivity;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;
import edu.welvedor.students.mvvm.sync.SyncAcademicActivityPostCall;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AcademicActivityService_Factory implements Factory<AcademicActivityService> {
  private final Provider<AcademicActivityEventDao> academicActivityEventDaoProvider;

  private final Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AcademicActivityService_Factory(
      Provider<AcademicActivityEventDao> academicActivityEventDaoProvider,
      Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.academicActivityEventDaoProvider = academicActivityEventDaoProvider;
    this.syncAcademicActivityPostCallProvider = syncAcademicActivityPostCallProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AcademicActivityService get() {
    // Each call resolves all three providers again and constructs a new service. Whether services
    // share a DAO or dispatcher therefore depends on how those providers are scoped.
    return newInstance(academicActivityEventDaoProvider.get(), syncAcademicActivityPostCallProvider.get(), dispatcherProvider.get());
  }

  public static AcademicActivityService_Factory create(
      Provider<AcademicActivityEventDao> academicActivityEventDaoProvider,
      Provider<SyncAcademicActivityPostCall> syncAcademicActivityPostCallProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AcademicActivityService_Factory(academicActivityEventDaoProvider, syncAcademicActivityPostCallProvider, dispatcherProvider);
  }

  public static AcademicActivityService newInstance(
      AcademicActivityEventDao academicActivityEventDao,
      SyncAcademicActivityPostCall syncAcademicActivityPostCall, CoroutineDispatcher dispatcher) {
    return new AcademicActivityService(academicActivityEventDao, syncAcademicActivityPostCall, dispatcher);
  }
}
