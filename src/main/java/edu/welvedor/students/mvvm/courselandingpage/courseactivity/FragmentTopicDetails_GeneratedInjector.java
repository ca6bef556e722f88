/*
 * Declares the method through which a FragmentTopicDetails receives its injected members.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

public interface FragmentTopicDetails_GeneratedInjector {
  void injectFragmentTopicDetails(FragmentTopicDetails fragmentTopicDetails);
}
