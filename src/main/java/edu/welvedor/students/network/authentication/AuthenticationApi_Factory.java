/*
 * Supplies AuthenticationApi objects to Dagger, combining a Retrofit client with a WGUDispatchers
 * value, each taken from its stored provider when get() runs. The dispatcher dependency is typed
 * WGUDispatchers rather than CoroutineDispatcher, so the graph must bind WGUDispatchers for this
 * factory to resolve.
 */
package edu.welvedor.students.network.authentication;

import dagger.internal.Factory;

import edu.welvedor.students.network.WGUDispatchers;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationApi_Factory implements Factory<AuthenticationApi> {
    private final Provider<Retrofit> retrofitClientProvider;

    private final Provider<WGUDispatchers> dispatcherProvider;

    public AuthenticationApi_Factory(Provider<Retrofit> retrofitClientProvider,
                                     Provider<WGUDispatchers> dispatcherProvider) {
        this.retrofitClientProvider = retrofitClientProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AuthenticationApi get() {
        // Each call creates a new AuthenticationApi, reading the providers in order, Retrofit then
        // dispatchers.
        return newInstance(retrofitClientProvider.get(), dispatcherProvider.get());
    }

    public static AuthenticationApi_Factory create(Provider<Retrofit> retrofitClientProvider,
                                                   Provider<WGUDispatchers> dispatcherProvider) {
        return new AuthenticationApi_Factory(retrofitClientProvider, dispatcherProvider);
    }

    public static AuthenticationApi newInstance(Retrofit retrofitClient,
                                                WGUDispatchers dispatcher) {
        return new AuthenticationApi(retrofitClient, dispatcher);
    }
}
