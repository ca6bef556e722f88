/*
 * Declares the single injection entry point that fills an ActivityLogin's dependencies.
 */
package edu.welvedor.students.mvvm.login;

public interface ActivityLogin_GeneratedInjector {
  void injectActivityLogin(ActivityLogin activityLogin);
}
