/*
 * Contract a Dagger component implements to inject dependencies into a FragmentSubject.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subject;

public interface FragmentSubject_GeneratedInjector {
  void injectFragmentSubject(FragmentSubject fragmentSubject);
}
