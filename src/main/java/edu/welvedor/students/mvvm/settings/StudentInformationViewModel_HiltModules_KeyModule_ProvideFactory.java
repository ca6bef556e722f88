/*
 * Exposes the constant from StudentInformationViewModel's KeyModule to Dagger as a Factory of
 * Boolean, shared as a single instance.
 */
package edu.welvedor.students.mvvm.settings;

import dagger.internal.Factory;

public final class StudentInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the instance until the first create call, and JVM class
    // initialization keeps that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StudentInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
