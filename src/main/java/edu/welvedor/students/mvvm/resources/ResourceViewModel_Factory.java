/*
 * Builds ResourceViewModel instances for Dagger from two providers, one for the resource
 * repository and one for the academic activity service. Dagger gets the factory through create and
 * calls get each time it needs a view model. get resolves both providers and hands the results to
 * newInstance, which runs the constructor.
 */
package edu.welvedor.students.mvvm.resources;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.resourses.ResourceRepositoryInterface;

import javax.inject.Provider;

public final class ResourceViewModel_Factory implements Factory<ResourceViewModel> {
  private final Provider<ResourceRepositoryInterface> resourceRepositoryProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public ResourceViewModel_Factory(
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  @Override
  public ResourceViewModel get() {
    // Every call resolves both providers again and builds a new view model. The factory caches
    // nothing, so any sharing comes only from the providers' own scoping.
    return newInstance(resourceRepositoryProvider.get(), academicActivityServiceProvider.get());
  }

  public static ResourceViewModel_Factory create(
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new ResourceViewModel_Factory(resourceRepositoryProvider, academicActivityServiceProvider);
  }

  public static ResourceViewModel newInstance(ResourceRepositoryInterface resourceRepository,
      AcademicActivityService academicActivityService) {
    return new ResourceViewModel(resourceRepository, academicActivityService);
  }
}
