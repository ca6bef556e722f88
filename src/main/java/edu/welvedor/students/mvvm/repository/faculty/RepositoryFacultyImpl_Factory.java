/*
 * Builds RepositoryFacultyImpl objects for Dagger from a FacultyApi, a TipAndAnnouncementDao and a
 * CoroutineDispatcher, each held behind its own provider. get() resolves the three and forwards
 * them to newInstance, which calls the constructor. create() and the constructor only store the
 * providers, leaving resolution to get().
 */
package edu.welvedor.students.mvvm.repository.faculty;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao;
import edu.welvedor.students.network.faculty.FacultyApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryFacultyImpl_Factory implements Factory<RepositoryFacultyImpl> {
  private final Provider<FacultyApi> facultyApiProvider;

  private final Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider;

  /**
   * The dispatcher binding is unqualified, so whichever CoroutineDispatcher the graph supplies is
   * used.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryFacultyImpl_Factory(Provider<FacultyApi> facultyApiProvider,
      Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.facultyApiProvider = facultyApiProvider;
    this.tipAndAnnouncementDaoProvider = tipAndAnnouncementDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RepositoryFacultyImpl get() {
    // Each call makes a fresh RepositoryFacultyImpl. The providers are asked in argument order,
    // and their own scoping decides whether dependencies are shared.
    return newInstance(facultyApiProvider.get(), tipAndAnnouncementDaoProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryFacultyImpl_Factory create(Provider<FacultyApi> facultyApiProvider,
      Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryFacultyImpl_Factory(facultyApiProvider, tipAndAnnouncementDaoProvider, dispatcherProvider);
  }

  /**
   * Static path to the constructor for callers that already hold all three dependencies, bypassing
   * the providers.
   */
  public static RepositoryFacultyImpl newInstance(FacultyApi facultyApi,
      TipAndAnnouncementDao tipAndAnnouncementDao, CoroutineDispatcher dispatcher) {
    return new RepositoryFacultyImpl(facultyApi, tipAndAnnouncementDao, dispatcher);
  }
}
