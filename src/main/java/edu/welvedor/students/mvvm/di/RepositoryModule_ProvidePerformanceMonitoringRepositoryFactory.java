/*
 * Produces a PerformanceMonitoringService from a FirebasePerformance instance. The instance is
 * fetched from its provider on each get and passed to
 * RepositoryModule.INSTANCE.providePerformanceMonitoringRepository.
 */
package edu.welvedor.students.mvvm.di;

import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory implements Factory<PerformanceMonitoringService> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory(Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public PerformanceMonitoringService get() {
    // The FirebasePerformance provider is asked again each call, and the module method runs each
    // time.
    return providePerformanceMonitoringRepository(firebasePerformanceProvider.get());
  }

  public static RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory create(Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new RepositoryModule_ProvidePerformanceMonitoringRepositoryFactory(firebasePerformanceProvider);
  }

  public static PerformanceMonitoringService providePerformanceMonitoringRepository(FirebasePerformance firebasePerformance) {
    // A null service from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePerformanceMonitoringRepository(firebasePerformance));
  }
}
