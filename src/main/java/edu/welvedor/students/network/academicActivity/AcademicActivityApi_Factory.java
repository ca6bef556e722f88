/*
 * Supplies AcademicActivityApi objects to Dagger by pairing a Retrofit client with a
 * CoroutineDispatcher, each fetched from its stored provider when get() runs. create() wraps the
 * two providers in a new factory, and newInstance() builds the api directly from concrete values.
 */
package edu.welvedor.students.network.academicActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

public final class AcademicActivityApi_Factory implements Factory<AcademicActivityApi> {
    private final Provider<Retrofit> retrofitClientProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AcademicActivityApi_Factory(Provider<Retrofit> retrofitClientProvider,
                                       Provider<CoroutineDispatcher> dispatcherProvider) {
        this.retrofitClientProvider = retrofitClientProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AcademicActivityApi get() {
        // Both providers are queried on every call, Retrofit first, so each api gets whatever
        // instances those bindings yield at that moment.
        return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
    }

    public static AcademicActivityApi_Factory create(
            Provider<Retrofit> retrofitClientProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new AcademicActivityApi_Factory(retrofitClientProvider, dispatcherProvider);
    }

    public static AcademicActivityApi newInstance(Retrofit retrofitClient,
                                                  CoroutineDispatcher dispatcher) {
        return new AcademicActivityApi(retrofitClient, dispatcher);
    }
}
