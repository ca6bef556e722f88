/*
 * Supplies an AuthRepository to the injection graph. It takes an AuthenticationApi, a
 * PreferenceStore and a JWTDecoder from three providers and passes them to
 * RepositoryModule.INSTANCE.provideAuthStateManager. The container calls create once with the
 * providers and then calls get each time it needs the repository. The static
 * provideAuthStateManager takes ready-built arguments and skips the providers.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.PreferenceStore;
import edu.welvedor.students.mvvm.repository.auth.AuthRepository;
import edu.welvedor.students.mvvm.repository.auth.JWTDecoder;
import edu.welvedor.students.network.authentication.AuthenticationApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthStateManagerFactory implements Factory<AuthRepository> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<JWTDecoder> jwtDecoderProvider;

  public RepositoryModule_ProvideAuthStateManagerFactory(Provider<AuthenticationApi> authenticationApiProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<JWTDecoder> jwtDecoderProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.jwtDecoderProvider = jwtDecoderProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached here. Each call asks all three providers again, left to right, and runs
    // the module method again, so whether instances are shared depends on the providers passed in.
    return provideAuthStateManager(authenticationApiProvider.get(), preferenceStoreProvider.get(), jwtDecoderProvider.get());
  }

  public static RepositoryModule_ProvideAuthStateManagerFactory create(Provider<AuthenticationApi> authenticationApiProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<JWTDecoder> jwtDecoderProvider) {
    return new RepositoryModule_ProvideAuthStateManagerFactory(authenticationApiProvider, preferenceStoreProvider, jwtDecoderProvider);
  }

  public static AuthRepository provideAuthStateManager(AuthenticationApi authenticationApi, PreferenceStore preferenceStore, JWTDecoder jwtDecoder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthStateManager(authenticationApi, preferenceStore, jwtDecoder));
  }
}
