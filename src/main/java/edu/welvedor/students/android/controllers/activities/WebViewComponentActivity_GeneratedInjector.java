/*
 * Declares the entry point that fills a WebViewComponentActivity's injected field.
 */
package edu.welvedor.students.android.controllers.activities;

public interface WebViewComponentActivity_GeneratedInjector {
  void injectWebViewComponentActivity(WebViewComponentActivity webViewComponentActivity);
}
