/*
 * Builds a CosBViewModel for Dagger from three injected dependencies, so get needs no arguments.
 * Each get call draws one value from each provider and hands them to newInstance in constructor
 * order: course repository, RepositoryCosB, academic activity service. create wraps the three
 * providers, and newInstance is the plain constructor call that works without providers.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCosB;
import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;

import javax.inject.Provider;

public final class CosBViewModel_Factory implements Factory<CosBViewModel> {
  private final Provider<RepositoryCourse> courseRepositoryProvider;

  private final Provider<RepositoryCosB> repositoryCosBProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  public CosBViewModel_Factory(Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<RepositoryCosB> repositoryCosBProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.repositoryCosBProvider = repositoryCosBProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
  }

  @Override
  public CosBViewModel get() {
    // Nothing is cached here: every call yields a new view model, and any reuse of the three
    // dependencies is left to their providers.
    return newInstance(courseRepositoryProvider.get(), repositoryCosBProvider.get(), academicActivityServiceProvider.get());
  }

  public static CosBViewModel_Factory create(Provider<RepositoryCourse> courseRepositoryProvider,
      Provider<RepositoryCosB> repositoryCosBProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider) {
    return new CosBViewModel_Factory(courseRepositoryProvider, repositoryCosBProvider, academicActivityServiceProvider);
  }

  public static CosBViewModel newInstance(RepositoryCourse courseRepository,
      RepositoryCosB repositoryCosB, AcademicActivityService academicActivityService) {
    return new CosBViewModel(courseRepository, repositoryCosB, academicActivityService);
  }
}
