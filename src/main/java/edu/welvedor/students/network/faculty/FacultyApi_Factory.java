package edu.welvedor.students.network.faculty;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

/**
 * Builds FacultyApi objects by combining a Retrofit client with a CoroutineDispatcher. The two
 * providers are held unresolved until get(), which pulls one value from each and constructs a new
 * FacultyApi on every call.
 */
public final class FacultyApi_Factory implements Factory<FacultyApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FacultyApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FacultyApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static FacultyApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FacultyApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static FacultyApi newInstance(Retrofit retrofitClient, CoroutineDispatcher dispatcher) {
    return new FacultyApi(retrofitClient, dispatcher);
  }
}
