/*
 * Declares the hook through which FragmentLearning receives its injected dependencies.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning;

public interface FragmentLearning_GeneratedInjector {
  void injectFragmentLearning(FragmentLearning fragmentLearning);
}
