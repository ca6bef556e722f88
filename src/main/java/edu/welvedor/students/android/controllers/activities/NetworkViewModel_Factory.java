/*
 * Builds NetworkViewModel instances for Dagger. Each get() pulls a NetworkConnectivity from the
 * stored provider at that moment and passes it to the constructor through newInstance, so two
 * calls can yield view models holding different connectivity objects if the provider is unscoped.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.network.NetworkConnectivity;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkViewModel_Factory implements Factory<NetworkViewModel> {
  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public NetworkViewModel_Factory(Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public NetworkViewModel get() {
    return newInstance(networkConnectivityProvider.get());
  }

  public static NetworkViewModel_Factory create(
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new NetworkViewModel_Factory(networkConnectivityProvider);
  }

  // Constructs the view model directly from a dependency the caller already has, without going
  // through a provider.
  public static NetworkViewModel newInstance(NetworkConnectivity networkConnectivity) {
    return new NetworkViewModel(networkConnectivity);
  }
}
