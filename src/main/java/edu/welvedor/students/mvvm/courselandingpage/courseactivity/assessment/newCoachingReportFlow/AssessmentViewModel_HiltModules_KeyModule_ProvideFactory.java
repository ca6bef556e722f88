/*
 * Exposes KeyModule's constant true flag as a stateless Dagger Factory, whose single instance is
 * created lazily through InstanceHolder.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow;

import dagger.internal.Factory;

public final class AssessmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide() is boxed to Boolean to fit Factory<Boolean>.
    return provide();
  }

  public static AssessmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AssessmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
