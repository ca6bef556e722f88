/*
 * Exposes KeyModule's constant true as a Factory. The factory has no state, so create always
 * returns the one shared instance kept in InstanceHolder.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on the first create call, and the JVM's class initialization rules
  // make that lazy single instance thread-safe.
  private static final class InstanceHolder {
    private static final NetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
