/*
 * Declares the single method through which Dagger injects dependencies into a
 * FragmentCoursePlanningTool.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool;

public interface FragmentCoursePlanningTool_GeneratedInjector {
  void injectFragmentCoursePlanningTool(FragmentCoursePlanningTool fragmentCoursePlanningTool);
}
