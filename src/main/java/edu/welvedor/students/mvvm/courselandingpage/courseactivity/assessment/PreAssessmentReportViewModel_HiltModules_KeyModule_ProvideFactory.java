/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, with create always returning one
 * lazily built shared instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

import dagger.internal.Factory;

public final class PreAssessmentReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreAssessmentReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreAssessmentReportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Building INSTANCE is deferred until create first loads this holder, and JVM class
   * initialization runs it exactly once.
   */
  private static final class InstanceHolder {
    private static final PreAssessmentReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreAssessmentReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
