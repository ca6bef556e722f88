/*
 * Declares the method Hilt uses to inject dependencies into a ResourceFragment.
 */
package edu.welvedor.students.mvvm.resources.views;

public interface ResourceFragment_GeneratedInjector {
  void injectResourceFragment(ResourceFragment resourceFragment);
}
