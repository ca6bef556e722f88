/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean through one lazily created shared
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

public final class AssessmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssessmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built the first time create loads this holder class, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final AssessmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
