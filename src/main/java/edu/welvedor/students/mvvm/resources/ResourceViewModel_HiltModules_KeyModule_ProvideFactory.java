/*
 * Exposes KeyModule's constant true to Dagger as a Factory of Boolean, using one shared instance.
 */
package edu.welvedor.students.mvvm.resources;

import dagger.internal.Factory;

public final class ResourceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResourceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance sits in a nested holder class, so the JVM creates it lazily on the first create
    // call, and class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResourceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResourceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResourceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
