/*
 * Contract an injection component implements to supply the dependencies of a FragmentAnnouncements
 * instance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.announcements;

public interface FragmentAnnouncements_GeneratedInjector {
  void injectFragmentAnnouncements(FragmentAnnouncements fragmentAnnouncements);
}
