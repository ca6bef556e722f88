/*
 * Fills the application's worker factory field when the application is injected. The constructor
 * and create only capture the provider, and injectMembers calls get once per injection.
 */
package edu.welvedor.students.android.application;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WGUMobileApplication_MembersInjector implements MembersInjector<WGUMobileApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public WGUMobileApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<WGUMobileApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new WGUMobileApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(WGUMobileApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so workerFactory must not be private. It can also be called on its
   * own with a ready factory.
   */
  public static void injectWorkerFactory(WGUMobileApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
