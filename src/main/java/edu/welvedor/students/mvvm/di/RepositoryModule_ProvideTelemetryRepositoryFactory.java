/*
 * Dagger factory for TelemetryRepository, which the module builds from a Context, a Secrets
 * instance and a FirebaseCrashlytics instance. Only the three providers are stored at
 * construction. get() resolves them and calls provideTelemetryRepository, which delegates to
 * RepositoryModule.INSTANCE and throws a NullPointerException if the module returns null.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.Secrets;
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTelemetryRepositoryFactory implements Factory<TelemetryRepository> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Secrets> secretsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public RepositoryModule_ProvideTelemetryRepositoryFactory(Provider<Context> applicationContextProvider,
      Provider<Secrets> secretsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.secretsProvider = secretsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public TelemetryRepository get() {
    // The context comes from whatever Provider<Context> the component supplies for the application
    // context. Each call resolves the three values again and builds through the module again, with
    // nothing cached here.
    return provideTelemetryRepository(applicationContextProvider.get(), secretsProvider.get(), crashlyticsProvider.get());
  }

  public static RepositoryModule_ProvideTelemetryRepositoryFactory create(Provider<Context> applicationContextProvider,
      Provider<Secrets> secretsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new RepositoryModule_ProvideTelemetryRepositoryFactory(applicationContextProvider, secretsProvider, crashlyticsProvider);
  }

  public static TelemetryRepository provideTelemetryRepository(Context applicationContext, Secrets secrets, FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTelemetryRepository(applicationContext, secrets, crashlytics));
  }
}
