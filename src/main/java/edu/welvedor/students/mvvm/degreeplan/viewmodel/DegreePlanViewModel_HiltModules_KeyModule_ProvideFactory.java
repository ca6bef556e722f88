/*
 * Supplies KeyModule's Boolean map value to Dagger through one shared factory object. get() and
 * the static provide() both end in KeyModule.provide().
 */
package edu.welvedor.students.mvvm.degreeplan.viewmodel;

import dagger.internal.Factory;

public final class DegreePlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DegreePlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance. The factory has no fields, so a single object can serve
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DegreePlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder class delays building INSTANCE until create() first reads it, and Java
   * class initialization runs that step only once.
   */
  private static final class InstanceHolder {
    private static final DegreePlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DegreePlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
