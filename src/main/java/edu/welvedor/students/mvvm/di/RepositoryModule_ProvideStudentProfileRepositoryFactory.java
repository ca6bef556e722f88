/*
 * Dagger factory for StudentProfileRepository, which the module builds from a ProfileApi, a
 * StudentProfileDao and a CallRecordingStatusDao. The constructor keeps the three providers, and
 * get() resolves them in that order. It then passes them to the static
 * provideStudentProfileRepository, which calls RepositoryModule.INSTANCE and refuses a null
 * result.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao;
import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.network.profile.ProfileApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStudentProfileRepositoryFactory implements Factory<StudentProfileRepository> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<StudentProfileDao> profileDaoProvider;

  private final Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider;

  public RepositoryModule_ProvideStudentProfileRepositoryFactory(Provider<ProfileApi> profileApiProvider,
      Provider<StudentProfileDao> profileDaoProvider,
      Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider) {
    this.profileApiProvider = profileApiProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.callRecordingStatusDaoProvider = callRecordingStatusDaoProvider;
  }

  @Override
  public StudentProfileRepository get() {
    // No caching: each get() reads the three providers again and calls the module again.
    return provideStudentProfileRepository(profileApiProvider.get(), profileDaoProvider.get(), callRecordingStatusDaoProvider.get());
  }

  public static RepositoryModule_ProvideStudentProfileRepositoryFactory create(Provider<ProfileApi> profileApiProvider,
      Provider<StudentProfileDao> profileDaoProvider,
      Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider) {
    return new RepositoryModule_ProvideStudentProfileRepositoryFactory(profileApiProvider, profileDaoProvider, callRecordingStatusDaoProvider);
  }

  /**
   * Usable without providers by code that already holds the three values. A null from the module
   * becomes a NullPointerException here.
   */
  public static StudentProfileRepository provideStudentProfileRepository(ProfileApi profileApi, StudentProfileDao profileDao, CallRecordingStatusDao callRecordingStatusDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStudentProfileRepository(profileApi, profileDao, callRecordingStatusDao));
  }
}
