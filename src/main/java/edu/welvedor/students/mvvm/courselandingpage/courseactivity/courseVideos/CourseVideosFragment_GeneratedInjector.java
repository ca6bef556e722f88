/*
 * Declares the single method through which Dagger injects dependencies into a
 * CourseVideosFragment.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos;

public interface CourseVideosFragment_GeneratedInjector {
  void injectCourseVideosFragment(CourseVideosFragment courseVideosFragment);
}
