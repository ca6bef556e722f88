/*
 * Declares the method a Dagger component implements to inject an IntakeActivity's members.
 */
package edu.welvedor.students.mvvm.intake;

public interface IntakeActivity_GeneratedInjector {
  void injectIntakeActivity(IntakeActivity unsafeActivity);
}
