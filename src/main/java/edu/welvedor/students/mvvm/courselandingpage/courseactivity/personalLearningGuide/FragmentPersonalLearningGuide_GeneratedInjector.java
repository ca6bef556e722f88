/*
 * Declares the hook through which FragmentPersonalLearningGuide receives its injected
 * dependencies.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide;

public interface FragmentPersonalLearningGuide_GeneratedInjector {
  void injectFragmentPersonalLearningGuide(FragmentPersonalLearningGuide fragmentPersonalLearningGuide);
}
