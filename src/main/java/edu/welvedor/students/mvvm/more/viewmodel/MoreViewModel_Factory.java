/*
 * Builds MoreViewModel instances for Dagger. get() pulls a StudentProfileRepository from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package edu.welvedor.students.mvvm.more.viewmodel;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.StudentProfileRepository;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<StudentProfileRepository> studentProfileRepositoryProvider;

  public MoreViewModel_Factory(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider) {
    this.studentProfileRepositoryProvider = studentProfileRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(studentProfileRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is fetched until get() runs.
   */
  public static MoreViewModel_Factory create(
      Provider<StudentProfileRepository> studentProfileRepositoryProvider) {
    return new MoreViewModel_Factory(studentProfileRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, for code that already holds a repository.
   */
  public static MoreViewModel newInstance(StudentProfileRepository studentProfileRepository) {
    return new MoreViewModel(studentProfileRepository);
  }
}
