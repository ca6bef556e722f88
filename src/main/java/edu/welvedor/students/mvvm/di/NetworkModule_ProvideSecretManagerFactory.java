/*
 * Wraps the no-argument Secrets binding in NetworkModule: get() calls the static method, which
 * asks the module for the value and throws if it is null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.Secrets;

/**
 * Supplies Secrets from NetworkModule. It has no inputs, so one instance serves every create().
 */
public final class NetworkModule_ProvideSecretManagerFactory implements Factory<Secrets> {

  @Override
  public Secrets get() {
    return provideSecretManager();
  }

  public static NetworkModule_ProvideSecretManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Secrets provideSecretManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSecretManager());
  }

  /**
   * The JVM initializes this holder once, on first access from create(), which builds the shared
   * factory lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideSecretManagerFactory INSTANCE = new NetworkModule_ProvideSecretManagerFactory();
  }
}
