/*
 * Declares the single method through which Dagger injects dependencies into a
 * FragmentCourseInformation.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation;

public interface FragmentCourseInformation_GeneratedInjector {
  void injectFragmentCourseInformation(FragmentCourseInformation fragmentCourseInformation);
}
