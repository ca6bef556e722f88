/*
 * Contract an injection component implements to supply the dependencies of an
 * AssessmentEMAFragment instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

public interface AssessmentEMAFragment_GeneratedInjector {
  void injectAssessmentEMAFragment(AssessmentEMAFragment assessmentEMAFragment);
}
