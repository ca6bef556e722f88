/*
 * Creates an EncryptedAuthStorage from an Android Context. The context is taken from its provider
 * on each get and passed to RepositoryModule.INSTANCE.provideEncryptedAuthStorage.
 */
package edu.welvedor.students.mvvm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEncryptedAuthStorageFactory implements Factory<EncryptedAuthStorage> {
  private final Provider<Context> applicationContextProvider;

  public RepositoryModule_ProvideEncryptedAuthStorageFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public EncryptedAuthStorage get() {
    // The context provider is asked again on every call, and the module method runs each time.
    return provideEncryptedAuthStorage(applicationContextProvider.get());
  }

  public static RepositoryModule_ProvideEncryptedAuthStorageFactory create(Provider<Context> applicationContextProvider) {
    return new RepositoryModule_ProvideEncryptedAuthStorageFactory(applicationContextProvider);
  }

  public static EncryptedAuthStorage provideEncryptedAuthStorage(Context applicationContext) {
    // checkNotNullFromProvides makes a null storage result fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEncryptedAuthStorage(applicationContext));
  }
}
