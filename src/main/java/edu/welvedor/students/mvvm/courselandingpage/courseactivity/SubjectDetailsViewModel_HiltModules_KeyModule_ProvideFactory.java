/*
 * Exposes KeyModule's constant true as a Boolean through the Factory interface. create always
 * returns one shared instance held in a nested class, which is built on first use, and get
 * delegates to KeyModule.provide.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

public final class SubjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubjectDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
