/*
 * Contract a Dagger component implements to inject dependencies into a FragmentSubjectDetails.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subjectDetails;

public interface FragmentSubjectDetails_GeneratedInjector {
  void injectFragmentSubjectDetails(FragmentSubjectDetails fragmentSubjectDetails);
}
