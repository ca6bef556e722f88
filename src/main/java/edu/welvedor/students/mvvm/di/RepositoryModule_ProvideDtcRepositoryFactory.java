/*
 * Builds a DtcRepository that combines a network API (DtcApi), a local DtcDao, an
 * AnalyticsRepository and a RemoteConfigApi. The constructor keeps the four providers. get
 * resolves them in that order and passes them to RepositoryModule.INSTANCE.provideDtcRepository.
 * The static method serves callers holding all four objects already.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.DtcDao;
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi;
import edu.welvedor.students.mvvm.repository.dtc.DtcRepository;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.network.dtc.DtcApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDtcRepositoryFactory implements Factory<DtcRepository> {
  private final Provider<DtcApi> dtcApiProvider;

  private final Provider<DtcDao> dtcDaoProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  public RepositoryModule_ProvideDtcRepositoryFactory(Provider<DtcApi> dtcApiProvider,
      Provider<DtcDao> dtcDaoProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    this.dtcApiProvider = dtcApiProvider;
    this.dtcDaoProvider = dtcDaoProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public DtcRepository get() {
    // All four providers are queried on every call, and the module method runs each time. The same
    // AnalyticsRepository and RemoteConfigApi providers can also feed the notification settings
    // factory, so any sharing between the two depends on those providers.
    return provideDtcRepository(dtcApiProvider.get(), dtcDaoProvider.get(), analyticsRepositoryProvider.get(), remoteConfigApiProvider.get());
  }

  public static RepositoryModule_ProvideDtcRepositoryFactory create(Provider<DtcApi> dtcApiProvider,
      Provider<DtcDao> dtcDaoProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    return new RepositoryModule_ProvideDtcRepositoryFactory(dtcApiProvider, dtcDaoProvider, analyticsRepositoryProvider, remoteConfigApiProvider);
  }

  public static DtcRepository provideDtcRepository(DtcApi dtcApi, DtcDao dtcDao, AnalyticsRepository analyticsRepository, RemoteConfigApi remoteConfigApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDtcRepository(dtcApi, dtcDao, analyticsRepository, remoteConfigApi));
  }
}
