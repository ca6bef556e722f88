/*
 * Maps a Retrofit to a FacultyApi through NetworkModule: get() resolves the Retrofit provider, and
 * the static provide method calls the module and rejects null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.faculty.FacultyApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies FacultyApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideFacultyApiFactory implements Factory<FacultyApi> {
  private final Provider<Retrofit> facultyClientProvider;

  public NetworkModule_ProvideFacultyApiFactory(Provider<Retrofit> facultyClientProvider) {
    this.facultyClientProvider = facultyClientProvider;
  }

  @Override
  public FacultyApi get() {
    return provideFacultyApi(facultyClientProvider.get());
  }

  public static NetworkModule_ProvideFacultyApiFactory create(Provider<Retrofit> facultyClientProvider) {
    return new NetworkModule_ProvideFacultyApiFactory(facultyClientProvider);
  }

  /**
   * Can be called directly with a ready Retrofit; the argument goes to the module as given, and a
   * null result raises NullPointerException.
   */
  public static FacultyApi provideFacultyApi(Retrofit facultyClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFacultyApi(facultyClient));
  }
}
