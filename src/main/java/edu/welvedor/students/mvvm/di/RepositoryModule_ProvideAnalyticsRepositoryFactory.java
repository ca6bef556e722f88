/*
 * Supplies the AnalyticsRepository from RepositoryModule using three inputs: an Android Context,
 * FirebaseCrashlytics and Secrets. get() resolves all three providers, and the static method hands
 * them to the module, throwing NullPointerException if it returns null.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.Secrets;
import edu.welvedor.students.mvvm.utils.AnalyticsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  /**
   * The three providers are stored as given and only queried in get(), so building the factory
   * creates none of its inputs.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<Secrets> secretsProvider;

  public RepositoryModule_ProvideAnalyticsRepositoryFactory(Provider<Context> applicationContextProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<Secrets> secretsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.secretsProvider = secretsProvider;
  }

  /**
   * Providers are queried in argument order: Context, then crashlytics, then Secrets; if one
   * throws, the later ones are not called.
   */
  @Override
  public AnalyticsRepository get() {
    return provideAnalyticsRepository(applicationContextProvider.get(), crashlyticsProvider.get(), secretsProvider.get());
  }

  /**
   * Parameter order must match the constructor's.
   */
  public static RepositoryModule_ProvideAnalyticsRepositoryFactory create(Provider<Context> applicationContextProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<Secrets> secretsProvider) {
    return new RepositoryModule_ProvideAnalyticsRepositoryFactory(applicationContextProvider, crashlyticsProvider, secretsProvider);
  }

  public static AnalyticsRepository provideAnalyticsRepository(Context applicationContext, FirebaseCrashlytics crashlytics, Secrets secrets) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAnalyticsRepository(applicationContext, crashlytics, secrets));
  }
}
