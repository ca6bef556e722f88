/*
 * Supplies FirebaseCrashlytics by delegating to RepositoryModule.INSTANCE.provideCrashlytics. It
 * has no dependencies, so a single factory object is shared by every caller of create.
 */
package edu.welvedor.students.mvvm.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static RepositoryModule_ProvideCrashlyticsFactory create() {
    // This returns the shared holder instance instead of allocating a factory.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCrashlytics());
  }

  /**
   * Class initialization creates INSTANCE once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideCrashlyticsFactory INSTANCE = new RepositoryModule_ProvideCrashlyticsFactory();
  }
}
