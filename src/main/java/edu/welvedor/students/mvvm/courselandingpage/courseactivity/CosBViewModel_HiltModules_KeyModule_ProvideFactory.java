/*
 * A stateless Factory<Boolean> that yields KeyModule's constant true entry for CosBViewModel.
 * create() always returns the single instance from the lazily loaded nested holder, and get() and
 * provide() both forward to KeyModule.provide().
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

public final class CosBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CosBViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CosBViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CosBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CosBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
