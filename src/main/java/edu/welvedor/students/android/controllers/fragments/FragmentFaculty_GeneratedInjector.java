/*
 * Declares how dependencies get injected into a FragmentFaculty instance.
 */
package edu.welvedor.students.android.controllers.fragments;

public interface FragmentFaculty_GeneratedInjector {
  void injectFragmentFaculty(FragmentFaculty fragment);
}
