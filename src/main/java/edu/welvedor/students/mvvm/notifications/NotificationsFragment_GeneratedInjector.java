/*
 * Declares the injection entry point that fills a NotificationsFragment's dependencies.
 */
package edu.welvedor.students.mvvm.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
