/*
 * Builds MoreViewModel instances for Dagger from four providers: a student profile repository, a
 * database, a dispatchers holder and a remote config API. Dagger gets the factory through create
 * and calls get whenever it needs a view model. get resolves all four providers and forwards them
 * to newInstance, which calls the constructor.
 */
package edu.welvedor.students.mvvm.settings;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.remoteConfig.RemoteConfigApi;
import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<StudentProfileRepository> studentProfileRepositoryProvider;

  private final Provider<WGUDatabase> wguDatabaseProvider;

  private final Provider<WGUDispatchers> dispatcherProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  public MoreViewModel_Factory(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDatabase> wguDatabaseProvider, Provider<WGUDispatchers> dispatcherProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    this.studentProfileRepositoryProvider = studentProfileRepositoryProvider;
    this.wguDatabaseProvider = wguDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public MoreViewModel get() {
    // Each call resolves every provider again and constructs a new view model, so calls share
    // nothing beyond what the providers themselves share.
    return newInstance(studentProfileRepositoryProvider.get(), wguDatabaseProvider.get(), dispatcherProvider.get(), remoteConfigApiProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<WGUDatabase> wguDatabaseProvider, Provider<WGUDispatchers> dispatcherProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    return new MoreViewModel_Factory(studentProfileRepositoryProvider, wguDatabaseProvider, dispatcherProvider, remoteConfigApiProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model directly, without
   * providers. The argument order must match MoreViewModel's constructor.
   */
  public static MoreViewModel newInstance(StudentProfileRepository studentProfileRepository,
      WGUDatabase wguDatabase, WGUDispatchers dispatcher, RemoteConfigApi remoteConfigApi) {
    return new MoreViewModel(studentProfileRepository, wguDatabase, dispatcher, remoteConfigApi);
  }
}
