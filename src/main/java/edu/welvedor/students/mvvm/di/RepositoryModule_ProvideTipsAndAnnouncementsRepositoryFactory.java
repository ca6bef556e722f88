/*
 * Dagger factory for TipsAndAnnouncementsRepository, built from a FacultyApi and a
 * TipAndAnnouncementDao. The two providers are kept as given and resolved only when get() runs.
 * get() then passes both values to provideTipsAndAnnouncementsRepository, which delegates to
 * RepositoryModule.INSTANCE.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.TipAndAnnouncementDao;
import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepository;
import edu.welvedor.students.network.faculty.FacultyApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory implements Factory<TipsAndAnnouncementsRepository> {
  private final Provider<FacultyApi> facultyApiProvider;

  private final Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider;

  public RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory(Provider<FacultyApi> facultyApiProvider,
      Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider) {
    this.facultyApiProvider = facultyApiProvider;
    this.tipAndAnnouncementDaoProvider = tipAndAnnouncementDaoProvider;
  }

  @Override
  public TipsAndAnnouncementsRepository get() {
    return provideTipsAndAnnouncementsRepository(facultyApiProvider.get(), tipAndAnnouncementDaoProvider.get());
  }

  public static RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory create(Provider<FacultyApi> facultyApiProvider,
      Provider<TipAndAnnouncementDao> tipAndAnnouncementDaoProvider) {
    return new RepositoryModule_ProvideTipsAndAnnouncementsRepositoryFactory(facultyApiProvider, tipAndAnnouncementDaoProvider);
  }

  public static TipsAndAnnouncementsRepository provideTipsAndAnnouncementsRepository(FacultyApi facultyApi, TipAndAnnouncementDao tipAndAnnouncementDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of this method never receive null. Each call builds through the module again.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTipsAndAnnouncementsRepository(facultyApi, tipAndAnnouncementDao));
  }
}
