/*
 * Dagger factory for the FirebasePerformance value that RepositoryModule.provideTrace returns,
 * with a null check on the result.
 */
package edu.welvedor.students.mvvm.di;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTraceFactory implements Factory<FirebasePerformance> {
  @Override
  public FirebasePerformance get() {
    return provideTrace();
  }

  public static RepositoryModule_ProvideTraceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformance provideTrace() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTrace());
  }

  /**
   * Holder class: its INSTANCE is built on the first create() call, and class initialization makes
   * that happen only once.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideTraceFactory INSTANCE = new RepositoryModule_ProvideTraceFactory();
  }
}
