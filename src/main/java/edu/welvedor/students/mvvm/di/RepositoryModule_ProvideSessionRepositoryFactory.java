/*
 * Dagger factory for SessionRepository, which the module builds from four dependencies: an
 * AuthRepository, a StudentProfileRepository, an EncryptedAuthStorage and a FirebaseCrashlytics
 * instance. The constructor keeps one provider per dependency. get() resolves all four in that
 * order and passes them to the static provideSessionRepository, which calls
 * RepositoryModule.INSTANCE and turns a null result into a NullPointerException.
 */
package edu.welvedor.students.mvvm.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage;
import edu.welvedor.students.mvvm.repository.StudentProfileRepository;
import edu.welvedor.students.mvvm.repository.auth.AuthRepository;
import edu.welvedor.students.mvvm.repository.auth.SessionRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<StudentProfileRepository> studentProfileRepositoryProvider;

  private final Provider<EncryptedAuthStorage> encryptedAuthStorageProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public RepositoryModule_ProvideSessionRepositoryFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<EncryptedAuthStorage> encryptedAuthStorageProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.studentProfileRepositoryProvider = studentProfileRepositoryProvider;
    this.encryptedAuthStorageProvider = encryptedAuthStorageProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public SessionRepository get() {
    // The four providers are read left to right on each call, so a provider that fails stops the
    // chain before the module is reached. No result is kept between calls.
    return provideSessionRepository(authRepositoryProvider.get(), studentProfileRepositoryProvider.get(), encryptedAuthStorageProvider.get(), crashlyticsProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<StudentProfileRepository> studentProfileRepositoryProvider,
      Provider<EncryptedAuthStorage> encryptedAuthStorageProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(authRepositoryProvider, studentProfileRepositoryProvider, encryptedAuthStorageProvider, crashlyticsProvider);
  }

  /**
   * Static entry point that skips the Provider layer, for callers that already hold the four
   * values. It applies the same null check as get().
   */
  public static SessionRepository provideSessionRepository(AuthRepository authRepository, StudentProfileRepository studentProfileRepository, EncryptedAuthStorage encryptedAuthStorage, FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSessionRepository(authRepository, studentProfileRepository, encryptedAuthStorage, crashlytics));
  }
}
