/*
 * Declares the entry point that fills a HomeActivity's injected fields.
 */
package edu.welvedor.students.android.controllers.activities;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
