/*
 * Supplies a WebLogin to Dagger. It passes the EncryptedAuthStorage from its provider to
 * ActivityScopeModules.provideWebLogin. get() fetches the storage on every call, and the static
 * provideWebLogin can also be called directly with storage already in hand.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.login.WebLogin;
import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage;

import javax.inject.Provider;

public final class ActivityScopeModules_ProvideWebLoginFactory implements Factory<WebLogin> {
  private final Provider<EncryptedAuthStorage> encryptedAuthStorageProvider;

  public ActivityScopeModules_ProvideWebLoginFactory(
      Provider<EncryptedAuthStorage> encryptedAuthStorageProvider) {
    this.encryptedAuthStorageProvider = encryptedAuthStorageProvider;
  }

  @Override
  public WebLogin get() {
    return provideWebLogin(encryptedAuthStorageProvider.get());
  }

  public static ActivityScopeModules_ProvideWebLoginFactory create(
      Provider<EncryptedAuthStorage> encryptedAuthStorageProvider) {
    return new ActivityScopeModules_ProvideWebLoginFactory(encryptedAuthStorageProvider);
  }

  public static WebLogin provideWebLogin(EncryptedAuthStorage encryptedAuthStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null WebLogin therefore never reaches the code that receives the injection.
    return Preconditions.checkNotNullFromProvides(ActivityScopeModules.INSTANCE.provideWebLogin(encryptedAuthStorage));
  }
}
