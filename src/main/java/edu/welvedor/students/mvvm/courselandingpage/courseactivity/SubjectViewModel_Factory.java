/*
 * Builds SubjectViewModel instances for Dagger. get() asks the provider for a RepositoryCourse and
 * hands it to newInstance, which calls the constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.courses.RepositoryCourse;

import javax.inject.Provider;

public final class SubjectViewModel_Factory implements Factory<SubjectViewModel> {
  private final Provider<RepositoryCourse> repositoryCourseProvider;

  public SubjectViewModel_Factory(Provider<RepositoryCourse> repositoryCourseProvider) {
    this.repositoryCourseProvider = repositoryCourseProvider;
  }

  @Override
  public SubjectViewModel get() {
    // A new SubjectViewModel is created on every call. Whether the repository is shared between
    // instances depends on the provider's own scoping.
    return newInstance(repositoryCourseProvider.get());
  }

  public static SubjectViewModel_Factory create(
      Provider<RepositoryCourse> repositoryCourseProvider) {
    return new SubjectViewModel_Factory(repositoryCourseProvider);
  }

  public static SubjectViewModel newInstance(RepositoryCourse repositoryCourse) {
    return new SubjectViewModel(repositoryCourse);
  }
}
