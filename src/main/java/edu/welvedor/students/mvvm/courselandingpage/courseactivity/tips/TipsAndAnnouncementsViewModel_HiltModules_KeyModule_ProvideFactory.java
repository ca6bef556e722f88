/*
 * Hands Dagger the boolean from KeyModule.provide, using a single shared factory that holds no
 * state.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips;

import dagger.internal.Factory;

public final class TipsAndAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory.
    return provide();
  }

  public static TipsAndAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates the single instance lazily
    // and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TipsAndAnnouncementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TipsAndAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TipsAndAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
