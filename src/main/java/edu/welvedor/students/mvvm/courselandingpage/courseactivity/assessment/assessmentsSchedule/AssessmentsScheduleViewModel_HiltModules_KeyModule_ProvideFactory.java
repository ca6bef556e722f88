/*
 * Supplies the KeyModule flag as a Dagger Factory, returning one shared factory instance from
 * create() and delegating each value to KeyModule.provide().
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule;

import dagger.internal.Factory;

public final class AssessmentsScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssessmentsScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentsScheduleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the first create() call loads InstanceHolder; one instance is enough
     * because the factory holds no state.
     */
    private static final AssessmentsScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentsScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
