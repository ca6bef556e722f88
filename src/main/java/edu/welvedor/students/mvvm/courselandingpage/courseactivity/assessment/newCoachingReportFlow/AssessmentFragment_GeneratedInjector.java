/*
 * Declares the call that fills an AssessmentFragment's injected members.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow;

public interface AssessmentFragment_GeneratedInjector {
  void injectAssessmentFragment(AssessmentFragment frag);
}
