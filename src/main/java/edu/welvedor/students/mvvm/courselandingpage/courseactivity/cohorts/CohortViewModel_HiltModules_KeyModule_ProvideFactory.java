/*
 * Exposes the marker from CohortViewModel_HiltModules.KeyModule as a Dagger Factory of Boolean.
 * create() always returns one shared instance, and get() boxes the value that the static provide()
 * forwards from the module.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts;

import dagger.internal.Factory;

public final class CohortViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CohortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CohortViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder only on the first create() call, which makes the shared instance
   * lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final CohortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CohortViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
