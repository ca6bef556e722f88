/*
 * Shares one Factory<Boolean> that returns KeyModule.provide(), which is the IntakeViewModel key
 * entry Dagger reads.
 */
package edu.welvedor.students.mvvm.intake;

import dagger.internal.Factory;

public final class IntakeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntakeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntakeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call, and JVM class initialization runs that creation
     * once.
     */
    private static final IntakeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntakeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
