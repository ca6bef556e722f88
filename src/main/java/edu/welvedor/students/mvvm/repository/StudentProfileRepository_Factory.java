/*
 * Builds StudentProfileRepository instances for Dagger from providers of a ProfileApi, a
 * StudentProfileDao, a CallRecordingStatusDao and a CoroutineDispatcher. get resolves all four on
 * each call and passes them, in constructor order, to newInstance, which is where the constructor
 * runs. create just stores the providers for later.
 */
package edu.welvedor.students.mvvm.repository;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao;
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao;
import edu.welvedor.students.network.profile.ProfileApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StudentProfileRepository_Factory implements Factory<StudentProfileRepository> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<StudentProfileDao> studentProfileDaoProvider;

  private final Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider;

  /**
   * The dispatcher is an unqualified CoroutineDispatcher, so the binding that supplies this
   * provider decides which dispatcher arrives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StudentProfileRepository_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<StudentProfileDao> studentProfileDaoProvider,
      Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.profileApiProvider = profileApiProvider;
    this.studentProfileDaoProvider = studentProfileDaoProvider;
    this.callRecordingStatusDaoProvider = callRecordingStatusDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call builds a new repository; whether the API and DAOs are shared depends on how their
   * providers are scoped.
   */
  @Override
  public StudentProfileRepository get() {
    return newInstance(profileApiProvider.get(), studentProfileDaoProvider.get(), callRecordingStatusDaoProvider.get(), dispatcherProvider.get());
  }

  public static StudentProfileRepository_Factory create(
      Provider<ProfileApi> profileApiProvider,
      Provider<StudentProfileDao> studentProfileDaoProvider,
      Provider<CallRecordingStatusDao> callRecordingStatusDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StudentProfileRepository_Factory(profileApiProvider, studentProfileDaoProvider, callRecordingStatusDaoProvider, dispatcherProvider);
  }

  /**
   * Used when the four dependencies are already in hand, skipping the providers entirely.
   */
  public static StudentProfileRepository newInstance(ProfileApi profileApi,
      StudentProfileDao studentProfileDao, CallRecordingStatusDao callRecordingStatusDao,
      CoroutineDispatcher dispatcher) {
    return new StudentProfileRepository(profileApi, studentProfileDao, callRecordingStatusDao, dispatcher);
  }
}
