/*
 * A stateless Factory<Boolean> that yields KeyModule's constant true entry for
 * CourseActivityViewModel. With no state to keep, create() returns one shared instance held in a
 * lazily loaded nested class, and get() and provide() forward to KeyModule.provide().
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

public final class CourseActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CourseActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
