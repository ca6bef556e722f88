/*
 * Exposes the no-argument WGUDispatchers binding in RepositoryModule: get() calls the static
 * method, which asks the module and rejects null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.WGUDispatchers;

/**
 * Stateless, so create() hands back one shared instance held in a nested class that the JVM
 * initializes on first access.
 */
public final class RepositoryModule_ProvideAppDispatchersFactory implements Factory<WGUDispatchers> {
  @Override
  public WGUDispatchers get() {
    return provideAppDispatchers();
  }

  public static RepositoryModule_ProvideAppDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WGUDispatchers provideAppDispatchers() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppDispatchers());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideAppDispatchersFactory INSTANCE = new RepositoryModule_ProvideAppDispatchersFactory();
  }
}
