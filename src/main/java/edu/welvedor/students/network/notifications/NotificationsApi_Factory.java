/*
 * Supplies NotificationsApi instances built from a Retrofit client and a CoroutineDispatcher.
 * Construction only stores the providers. get() resolves them, Retrofit first and then the
 * dispatcher, and passes both to newInstance, so each request yields a new object.
 */
package edu.welvedor.students.network.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class NotificationsApi_Factory implements Factory<NotificationsApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationsApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationsApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers entirely. It is useful where a Retrofit and
   * a dispatcher are already in hand.
   */
  public static NotificationsApi newInstance(Retrofit retrofitClient,
      CoroutineDispatcher dispatcher) {
    return new NotificationsApi(retrofitClient, dispatcher);
  }
}
