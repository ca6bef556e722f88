/*
 * Declares the single method through which Dagger injects dependencies into a FragmentCosA.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages;

public interface FragmentCosA_GeneratedInjector {
  void injectFragmentCosA(FragmentCosA fragmentCosA);
}
