/*
 * Declares the single method through which Dagger injects dependencies into a
 * FragmentCosBCourseLearning.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseLearning;

public interface FragmentCosBCourseLearning_GeneratedInjector {
  void injectFragmentCosBCourseLearning(FragmentCosBCourseLearning fragmentCosBCourseLearning);
}
