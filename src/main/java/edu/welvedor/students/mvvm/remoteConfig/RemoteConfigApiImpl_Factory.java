/*
 * Supplies RemoteConfigApiImpl instances for Dagger, wrapping a FirebaseRemoteConfig obtained from
 * a provider. get resolves that provider on each call and delegates to newInstance, so each call
 * builds a new RemoteConfigApiImpl around whatever FirebaseRemoteConfig the provider returns.
 */
package edu.welvedor.students.mvvm.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigApiImpl_Factory implements Factory<RemoteConfigApiImpl> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigApiImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigApiImpl get() {
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static RemoteConfigApiImpl_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigApiImpl_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigApiImpl newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigApiImpl(firebaseRemoteConfig);
  }
}
