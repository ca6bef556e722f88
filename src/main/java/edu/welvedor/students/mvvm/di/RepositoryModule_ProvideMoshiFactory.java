/*
 * Supplies a Moshi instance through RepositoryModule.INSTANCE.provideMoshi, using a single shared
 * factory because it needs no inputs.
 */
package edu.welvedor.students.mvvm.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static RepositoryModule_ProvideMoshiFactory create() {
    // This returns the one holder-owned factory.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMoshi());
  }

  /**
   * INSTANCE is built once, when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideMoshiFactory INSTANCE = new RepositoryModule_ProvideMoshiFactory();
  }
}
