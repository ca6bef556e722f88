/*
 * Builds WebViewComponentViewModel instances for Dagger. Each get() asks the stored provider for
 * an AcademicActivityService at that moment and passes it through newInstance to the constructor.
 * Whether view models share one service therefore depends on the provider's scope, not on this
 * factory.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewComponentViewModel_Factory implements Factory<WebViewComponentViewModel> {
  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public WebViewComponentViewModel_Factory(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  @Override
  public WebViewComponentViewModel get() {
    return newInstance(academicActivityServiceProvider.get());
  }

  public static WebViewComponentViewModel_Factory create(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new WebViewComponentViewModel_Factory(academicActivityServiceProvider);
  }

  public static WebViewComponentViewModel newInstance(
      AcademicActivityService academicActivityService) {
    // Constructs the view model directly from a service the caller already holds, bypassing the
    // provider.
    return new WebViewComponentViewModel(academicActivityService);
  }
}
