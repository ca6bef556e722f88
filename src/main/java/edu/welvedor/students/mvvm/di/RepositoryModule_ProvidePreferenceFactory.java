/*
 * Creates a PreferenceStore from an application Context and a Moshi instance. Both are fetched
 * from providers on each get and passed to RepositoryModule.INSTANCE.providePreference. Its output
 * is one of the inputs to the auth repository factory.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.PreferenceStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePreferenceFactory implements Factory<PreferenceStore> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Moshi> moshiProvider;

  public RepositoryModule_ProvidePreferenceFactory(Provider<Context> applicationContextProvider,
      Provider<Moshi> moshiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PreferenceStore get() {
    // Context is resolved before Moshi on each call, and the module method then runs again.
    return providePreference(applicationContextProvider.get(), moshiProvider.get());
  }

  public static RepositoryModule_ProvidePreferenceFactory create(Provider<Context> applicationContextProvider,
      Provider<Moshi> moshiProvider) {
    return new RepositoryModule_ProvidePreferenceFactory(applicationContextProvider, moshiProvider);
  }

  public static PreferenceStore providePreference(Context applicationContext, Moshi moshi) {
    // A null PreferenceStore from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePreference(applicationContext, moshi));
  }
}
