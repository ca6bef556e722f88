/*
 * Contract a Dagger component implements to inject dependencies into a FragmentCosA.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

public interface FragmentCosA_GeneratedInjector {
  void injectFragmentCosA(FragmentCosA fragmentCosA);
}
