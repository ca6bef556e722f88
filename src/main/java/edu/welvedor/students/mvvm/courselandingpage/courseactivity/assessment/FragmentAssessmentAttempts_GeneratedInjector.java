/*
 * Contract an injection component implements to supply the dependencies of a
 * FragmentAssessmentAttempts instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

public interface FragmentAssessmentAttempts_GeneratedInjector {
  void injectFragmentAssessmentAttempts(FragmentAssessmentAttempts fragmentAssessmentAttempts);
}
