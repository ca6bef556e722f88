/*
 * Declares the method Hilt uses to inject dependencies into a ChangePasswordFragment.
 */
package edu.welvedor.students.mvvm.studentprofile;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
