/*
 * Creates PersonApi instances from a Retrofit client and a WGUDispatchers value. Unlike the other
 * factories in this document, it injects that WGUDispatchers type instead of a plain
 * CoroutineDispatcher. get() resolves both providers on each call and constructs a new PersonApi.
 */
package edu.welvedor.students.network.person;

import dagger.internal.Factory;

import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonApi_Factory implements Factory<PersonApi> {
  private final Provider<Retrofit> retrofitClientProvider;

  /**
   * Typed to WGUDispatchers. Changing PersonApi's constructor to take a CoroutineDispatcher would
   * require this field, the constructor, create and newInstance to change together.
   */
  private final Provider<WGUDispatchers> dispatcherProvider;

  public PersonApi_Factory(Provider<Retrofit> retrofitClientProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PersonApi get() {
    return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
  }

  public static PersonApi_Factory create(Provider<Retrofit> retrofitClientProvider,
      Provider<WGUDispatchers> dispatcherProvider) {
    return new PersonApi_Factory(retrofitClientProvider, dispatcherProvider);
  }

  public static PersonApi newInstance(Retrofit retrofitClient, WGUDispatchers dispatcher) {
    return new PersonApi(retrofitClient, dispatcher);
  }
}
