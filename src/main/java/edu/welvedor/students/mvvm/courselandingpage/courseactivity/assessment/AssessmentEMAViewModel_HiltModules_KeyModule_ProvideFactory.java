/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, backed by one lazily created shared
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

public final class AssessmentEMAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssessmentEMAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentEMAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Building INSTANCE waits until create first loads this holder, and JVM class initialization
   * guarantees it happens once.
   */
  private static final class InstanceHolder {
    private static final AssessmentEMAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentEMAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
