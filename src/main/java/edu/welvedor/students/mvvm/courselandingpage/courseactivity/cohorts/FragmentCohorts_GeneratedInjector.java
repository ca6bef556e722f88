/*
 * Declares the single method through which Dagger injects dependencies into a FragmentCohorts.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts;

public interface FragmentCohorts_GeneratedInjector {
  void injectFragmentCohorts(FragmentCohorts fragmentCohorts);
}
