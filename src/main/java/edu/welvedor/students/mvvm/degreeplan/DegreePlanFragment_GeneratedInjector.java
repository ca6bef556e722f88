/*
 * Declares the one method through which a DegreePlanFragment receives its injected dependencies.
 */
package edu.welvedor.students.mvvm.degreeplan;

public interface DegreePlanFragment_GeneratedInjector {
  void injectDegreePlanFragment(DegreePlanFragment degreePlanFragment);
}
