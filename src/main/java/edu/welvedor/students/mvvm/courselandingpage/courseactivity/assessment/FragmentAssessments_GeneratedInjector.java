/*
 * Contract an injection component implements to supply the dependencies of a FragmentAssessments
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

public interface FragmentAssessments_GeneratedInjector {
  void injectFragmentAssessments(FragmentAssessments fragmentAssessments);
}
