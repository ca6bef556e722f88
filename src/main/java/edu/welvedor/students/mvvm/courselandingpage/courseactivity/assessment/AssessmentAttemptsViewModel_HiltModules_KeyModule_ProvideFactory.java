/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. One shared instance is created
 * lazily and returned by every create call.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

public final class AssessmentAttemptsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssessmentAttemptsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentAttemptsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization runs that step only once.
   */
  private static final class InstanceHolder {
    private static final AssessmentAttemptsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentAttemptsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
