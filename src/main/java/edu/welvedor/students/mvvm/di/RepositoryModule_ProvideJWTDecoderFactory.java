/*
 * Creates a JWTDecoder from a Moshi instance. The Moshi comes from a provider on each get and is
 * passed to RepositoryModule.INSTANCE.provideJWTDecoder.
 */
package edu.welvedor.students.mvvm.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.auth.JWTDecoder;

import javax.inject.Provider;

public final class RepositoryModule_ProvideJWTDecoderFactory implements Factory<JWTDecoder> {
  private final Provider<Moshi> moshiProvider;

  public RepositoryModule_ProvideJWTDecoderFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JWTDecoder get() {
    // The Moshi provider is asked anew on every call, and the module method runs each time.
    return provideJWTDecoder(moshiProvider.get());
  }

  public static RepositoryModule_ProvideJWTDecoderFactory create(Provider<Moshi> moshiProvider) {
    return new RepositoryModule_ProvideJWTDecoderFactory(moshiProvider);
  }

  public static JWTDecoder provideJWTDecoder(Moshi moshi) {
    // A null decoder from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideJWTDecoder(moshi));
  }
}
