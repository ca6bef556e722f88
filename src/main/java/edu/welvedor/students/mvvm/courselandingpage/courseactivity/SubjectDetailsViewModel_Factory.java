/*
 * Builds SubjectDetailsViewModel objects for the dependency graph from two providers, one for
 * RepositoryCourse and one for AcademicActivityService. create wraps the providers, and get asks
 * both for a value and hands them to newInstance, which calls the view model's constructor. Code
 * that already holds both dependencies can call newInstance directly.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;

import javax.inject.Provider;

public final class SubjectDetailsViewModel_Factory implements Factory<SubjectDetailsViewModel> {
  private final Provider<RepositoryCourse> repositoryCourseProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public SubjectDetailsViewModel_Factory(
      Provider<RepositoryCourse> repositoryCourseProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.repositoryCourseProvider = repositoryCourseProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  @Override
  public SubjectDetailsViewModel get() {
    // Both providers are queried on every call, so each get returns a new view model; whether the
    // dependencies inside it are shared depends on how their own providers are bound.
    return newInstance(repositoryCourseProvider.get(), academicActivityServiceProvider.get());
  }

  public static SubjectDetailsViewModel_Factory create(
      Provider<RepositoryCourse> repositoryCourseProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new SubjectDetailsViewModel_Factory(repositoryCourseProvider, academicActivityServiceProvider);
  }

  public static SubjectDetailsViewModel newInstance(RepositoryCourse repositoryCourse,
      AcademicActivityService academicActivityService) {
    return new SubjectDetailsViewModel(repositoryCourse, academicActivityService);
  }
}
