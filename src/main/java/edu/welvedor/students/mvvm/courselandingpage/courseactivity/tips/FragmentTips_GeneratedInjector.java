/*
 * Declares the hook through which FragmentTips receives its injected dependencies.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips;

public interface FragmentTips_GeneratedInjector {
  void injectFragmentTips(FragmentTips fragmentTips);
}
