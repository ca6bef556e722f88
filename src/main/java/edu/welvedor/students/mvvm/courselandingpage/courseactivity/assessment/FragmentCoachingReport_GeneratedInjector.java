/*
 * Contract an injection component implements to supply the dependencies of a
 * FragmentCoachingReport instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

public interface FragmentCoachingReport_GeneratedInjector {
  void injectFragmentCoachingReport(FragmentCoachingReport fragmentCoachingReport);
}
