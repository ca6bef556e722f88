/*
 * Supplies NetworkConnectivityImpl instances for Dagger from a Context provider; get resolves the
 * context on each call and hands it to newInstance, which is where the constructor is called.
 */
package edu.welvedor.students.mvvm.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityImpl_Factory implements Factory<NetworkConnectivityImpl> {
  private final Provider<Context> contextProvider;

  public NetworkConnectivityImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static NetworkConnectivityImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnectivityImpl_Factory(contextProvider);
  }

  public static NetworkConnectivityImpl newInstance(Context context) {
    return new NetworkConnectivityImpl(context);
  }
}
