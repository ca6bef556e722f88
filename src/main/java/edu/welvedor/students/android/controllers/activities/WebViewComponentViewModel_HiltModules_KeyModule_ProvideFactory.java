/*
 * Wraps KeyModule's constant true in a Factory. The factory holds no state, so create returns one
 * shared instance, built the first time InstanceHolder is loaded.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewComponentViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes the holder class once, on first use, which gives a lazy, thread-safe
  // single instance with no explicit locking.
  private static final class InstanceHolder {
    private static final WebViewComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
