/*
 * Declares the method a Dagger component implements to inject a LandingFragment's members.
 */
package edu.welvedor.students.mvvm.landing;

public interface LandingFragment_GeneratedInjector {
  void injectLandingFragment(LandingFragment unsafeFragment);
}
