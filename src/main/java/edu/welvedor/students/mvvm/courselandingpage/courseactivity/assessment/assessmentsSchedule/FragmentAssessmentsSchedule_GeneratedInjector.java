/*
 * Declares the call that fills the injected members of a FragmentAssessmentsSchedule.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule;

public interface FragmentAssessmentsSchedule_GeneratedInjector {
  void injectFragmentAssessmentsSchedule(FragmentAssessmentsSchedule frag);
}
