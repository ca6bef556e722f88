/*
 * Builds FacultyViewModel instances for Dagger from two Providers, one for SessionRepository and
 * one for FacultyRepository. Each get() call asks both providers for a value and hands them to
 * newInstance, which runs the constructor. create() only wraps the providers and fetches nothing,
 * while newInstance() serves callers that already hold both repositories.
 */
package edu.welvedor.students.mvvm.faculty.viewModel;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.auth.SessionRepository;
import edu.welvedor.students.mvvm.repository.faculty.FacultyRepository;

import javax.inject.Provider;

public final class FacultyViewModel_Factory implements Factory<FacultyViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<FacultyRepository> facultyRepositoryProvider;

  public FacultyViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FacultyRepository> facultyRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.facultyRepositoryProvider = facultyRepositoryProvider;
  }

  @Override
  public FacultyViewModel get() {
    // Session is fetched before faculty, the same order as the FacultyViewModel constructor's
    // parameters. If either provider throws, no ViewModel is made.
    return newInstance(sessionRepositoryProvider.get(), facultyRepositoryProvider.get());
  }

  public static FacultyViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FacultyRepository> facultyRepositoryProvider) {
    return new FacultyViewModel_Factory(sessionRepositoryProvider, facultyRepositoryProvider);
  }

  /**
   * A swap of the two arguments fails to compile because their types differ.
   */
  public static FacultyViewModel newInstance(SessionRepository sessionRepository,
      FacultyRepository facultyRepository) {
    return new FacultyViewModel(sessionRepository, facultyRepository);
  }
}
