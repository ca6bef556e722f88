/*
 * Declares the hook through which FragmentOverview receives its injected dependencies.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview;

public interface FragmentOverview_GeneratedInjector {
  void injectFragmentOverview(FragmentOverview fragmentOverview);
}
