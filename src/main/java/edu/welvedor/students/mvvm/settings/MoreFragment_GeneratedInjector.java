/*
 * Declares the method Hilt uses to inject dependencies into a MoreFragment.
 */
package edu.welvedor.students.mvvm.settings;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
