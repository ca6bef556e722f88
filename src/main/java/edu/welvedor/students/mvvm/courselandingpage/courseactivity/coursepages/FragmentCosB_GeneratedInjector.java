/*
 * Declares the single method through which Dagger injects dependencies into a FragmentCosB.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages;

public interface FragmentCosB_GeneratedInjector {
  void injectFragmentCosB(FragmentCosB fragmentCosB);
}
