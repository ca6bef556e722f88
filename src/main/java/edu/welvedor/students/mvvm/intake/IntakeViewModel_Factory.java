/*
 * Builds IntakeViewModel instances from a single SessionRepository Provider. get() pulls a
 * repository from it on each call and passes it to newInstance, which runs the constructor.
 */
package edu.welvedor.students.mvvm.intake;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.auth.SessionRepository;

import javax.inject.Provider;

public final class IntakeViewModel_Factory implements Factory<IntakeViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IntakeViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IntakeViewModel get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  /**
   * Wraps the given Provider without calling it, so no repository is fetched until get(). Each
   * call returns a new factory.
   */
  public static IntakeViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IntakeViewModel_Factory(sessionRepositoryProvider);
  }

  public static IntakeViewModel newInstance(SessionRepository sessionRepository) {
    return new IntakeViewModel(sessionRepository);
  }
}
