/*
 * Builds SyncAcademicActivityPostCall objects for Dagger's Factory contract. Each get() call pulls
 * an AcademicActivityApi and an AcademicActivityEventDao from the injected providers. The
 * providers are stored once at construction, and create() is equivalent to the constructor.
 * newInstance() lets callers pass ready dependencies without going through providers.
 */
package edu.welvedor.students.mvvm.sync;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao;
import edu.welvedor.students.network.academicActivity.AcademicActivityApi;

import javax.inject.Provider;

public final class SyncAcademicActivityPostCall_Factory implements Factory<SyncAcademicActivityPostCall> {
  private final Provider<AcademicActivityApi> academicActivityApiProvider;

  private final Provider<AcademicActivityEventDao> daoProvider;

  public SyncAcademicActivityPostCall_Factory(
      Provider<AcademicActivityApi> academicActivityApiProvider,
      Provider<AcademicActivityEventDao> daoProvider) {
    this.academicActivityApiProvider = academicActivityApiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SyncAcademicActivityPostCall get() {
    // Providers are asked in argument order, api before dao, on every call, so any laziness or
    // scoping lives in the providers rather than here.
    return newInstance(academicActivityApiProvider.get(), daoProvider.get());
  }

  public static SyncAcademicActivityPostCall_Factory create(
      Provider<AcademicActivityApi> academicActivityApiProvider,
      Provider<AcademicActivityEventDao> daoProvider) {
    return new SyncAcademicActivityPostCall_Factory(academicActivityApiProvider, daoProvider);
  }

  public static SyncAcademicActivityPostCall newInstance(AcademicActivityApi academicActivityApi,
      AcademicActivityEventDao dao) {
    return new SyncAcademicActivityPostCall(academicActivityApi, dao);
  }
}
