/*
 * Supplies NotificationDataStore objects to Dagger by taking a Context from the stored provider on
 * each get() and passing it through newInstance() to the constructor.
 */
package edu.welvedor.students.mvvm.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDataStore_Factory implements Factory<NotificationDataStore> {
  private final Provider<Context> contextProvider;

  public NotificationDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationDataStore_Factory create(Provider<Context> contextProvider) {
    return new NotificationDataStore_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a Context is already at hand; the argument is passed on
   * unchecked.
   */
  public static NotificationDataStore newInstance(Context context) {
    return new NotificationDataStore(context);
  }
}
