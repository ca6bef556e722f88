/*
 * A stateless Factory<Boolean> that yields KeyModule's constant true entry for
 * AcademicActivityViewModel. Because it holds no state, create() hands out one shared instance
 * kept in a lazily loaded nested holder class, and both get() and provide() forward to
 * KeyModule.provide().
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

public final class AcademicActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcademicActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcademicActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AcademicActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcademicActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
