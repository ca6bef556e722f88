/*
 * Wraps KeyModule.provide() in a single shared Factory<Boolean>, so Dagger can read the
 * FacultyViewModel key entry without creating a factory per request.
 */
package edu.welvedor.students.mvvm.faculty.viewModel;

import dagger.internal.Factory;

public final class FacultyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FacultyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FacultyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this instance until create() first reads it, and JVM class
     * initialization runs that creation once.
     */
    private static final FacultyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacultyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
