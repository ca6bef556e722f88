/*
 * Wraps the NetworkModule remote-config binding, which takes no arguments: get() calls the static
 * method, and that method asks the module and checks that the value is non-null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Supplies FirebaseRemoteConfig from NetworkModule. It has no inputs, so one instance serves every create().
 */
public final class NetworkModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static NetworkModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseRemoteConfig());
  }

  /**
   * The JVM initializes this holder class once, on the first create(), so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new NetworkModule_ProvideFirebaseRemoteConfigFactory();
  }
}
