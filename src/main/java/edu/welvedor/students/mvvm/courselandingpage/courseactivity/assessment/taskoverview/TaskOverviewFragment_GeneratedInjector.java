/*
 * Declares the call that fills a TaskOverviewFragment's injected members.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview;

public interface TaskOverviewFragment_GeneratedInjector {
  void injectTaskOverviewFragment(TaskOverviewFragment frag);
}
