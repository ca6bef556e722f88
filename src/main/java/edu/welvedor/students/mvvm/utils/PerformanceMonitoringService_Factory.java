/*
 * Supplies PerformanceMonitoringService objects to Dagger, building each one around the
 * FirebasePerformance instance that the stored provider returns when get() is called.
 */
package edu.welvedor.students.mvvm.utils;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceMonitoringService_Factory implements Factory<PerformanceMonitoringService> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public PerformanceMonitoringService_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public PerformanceMonitoringService get() {
    // The provider is consulted on every get(), so whether services share one FirebasePerformance
    // object depends on how that provider is bound.
    return newInstance(firebasePerformanceProvider.get());
  }

  public static PerformanceMonitoringService_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new PerformanceMonitoringService_Factory(firebasePerformanceProvider);
  }

  public static PerformanceMonitoringService newInstance(
      FirebasePerformance firebasePerformance) {
    return new PerformanceMonitoringService(firebasePerformance);
  }
}
