package edu.welvedor.students.android.application;

/**
 * Declares a single method that takes the WGUMobileApplication instance to inject into.
 */
public interface WGUMobileApplication_GeneratedInjector {
  void injectWGUMobileApplication(WGUMobileApplication application);
}
