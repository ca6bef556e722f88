/*
 * Declares the call that fills the injected members of a DialogFragmentAssessmentScheduled
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule;

public interface DialogFragmentAssessmentScheduled_GeneratedInjector {
  void injectDialogFragmentAssessmentScheduled(DialogFragmentAssessmentScheduled frag);
}
