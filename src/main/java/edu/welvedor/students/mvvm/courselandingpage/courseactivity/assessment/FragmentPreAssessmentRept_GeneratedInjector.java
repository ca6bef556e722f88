/*
 * Contract an injection component implements to supply the dependencies of a
 * FragmentPreAssessmentRept instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment;

public interface FragmentPreAssessmentRept_GeneratedInjector {
  void injectFragmentPreAssessmentRept(FragmentPreAssessmentRept fragmentPreAssessmentRept);
}
