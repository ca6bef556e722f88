/*
 * Declares the method through which a CourseActivity receives its injected members.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

public interface CourseActivity_GeneratedInjector {
  void injectCourseActivity(CourseActivity courseActivity);
}
