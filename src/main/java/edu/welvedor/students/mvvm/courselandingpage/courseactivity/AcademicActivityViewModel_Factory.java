/*
 * Builds an AcademicActivityViewModel for Dagger from a single AcademicActivityService provider.
 * Each get() call asks the provider again, so each new view model gets whatever instance the
 * provider's scope supplies. create wraps a provider into a factory, and newInstance is the plain
 * constructor call both paths share.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;

import javax.inject.Provider;

public final class AcademicActivityViewModel_Factory implements Factory<AcademicActivityViewModel> {
  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public AcademicActivityViewModel_Factory(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  @Override
  public AcademicActivityViewModel get() {
    // Nothing is cached in this factory; every call returns a new view model.
    return newInstance(academicActivityServiceProvider.get());
  }

  public static AcademicActivityViewModel_Factory create(
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new AcademicActivityViewModel_Factory(academicActivityServiceProvider);
  }

  public static AcademicActivityViewModel newInstance(
      AcademicActivityService academicActivityService) {
    return new AcademicActivityViewModel(academicActivityService);
  }
}
