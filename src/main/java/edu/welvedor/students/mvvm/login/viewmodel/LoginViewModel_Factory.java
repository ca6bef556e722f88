/*
 * Builds LoginViewModel instances for Dagger by pulling a session repository, dispatchers, an
 * analytics repository and a SavedStateHandle from four providers and passing them to the view
 * model constructor. The instance method get resolves each provider on every call. The static
 * newInstance takes values that are already resolved. Both paths end in the same constructor call.
 */
package edu.welvedor.students.mvvm.login.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.auth.SessionRepository;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;
import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<WGUDispatchers> dispatchersProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LoginViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WGUDispatchers> dispatchersProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls each provider's get in argument order on every call, so each call yields a new
   * LoginViewModel; whether the dependencies themselves are shared depends on how those providers
   * are scoped.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(sessionRepositoryProvider.get(), dispatchersProvider.get(), analyticsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static LoginViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WGUDispatchers> dispatchersProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LoginViewModel_Factory(sessionRepositoryProvider, dispatchersProvider, analyticsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a view model without going through
   * providers.
   */
  public static LoginViewModel newInstance(SessionRepository sessionRepository,
      WGUDispatchers dispatchers, AnalyticsRepository analyticsRepository,
      SavedStateHandle savedStateHandle) {
    return new LoginViewModel(sessionRepository, dispatchers, analyticsRepository, savedStateHandle);
  }
}
