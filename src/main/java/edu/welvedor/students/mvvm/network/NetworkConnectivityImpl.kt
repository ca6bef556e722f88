/*
 * Answers connectivity questions from the system ConnectivityManager in two ways. The Boolean
 * checks and networkTransportType take a one-off snapshot of the active network's capabilities,
 * while networkStatus streams changes of the default network as NetworkStatus values. No state is
 * kept between calls.
 */
package edu.welvedor.students.mvvm.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reads the system's ConnectivityManager. The snapshots look at the active network only.
 */
class NetworkConnectivityImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkConnectivity {

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun activeCapabilities(): NetworkCapabilities? =
        connectivityManager.let { it.getNetworkCapabilities(it.activeNetwork) }

    /** Available while the system has a default (active) network. */
    override fun isNetworkAvailable(): Boolean = activeCapabilities() != null

    /**
     * A null capabilities object, meaning no active network, compares unequal to true, so the
     * result is false.
     */
    override fun isMobileNetworkEnabled(): Boolean =
        activeCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    override fun isWifiEnabled(): Boolean =
        activeCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    override fun networkStatus(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(NetworkStatus.Losing)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Lost)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        // Each collector registers its own callback, which awaitClose keeps registered until that
        // collector cancels and then unregisters. distinctUntilChanged below collapses repeats, so
        // two Available events in a row emit once.
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    override fun networkTransportType(): NetworkTransportType = when {
        // Wi-Fi is checked first, so a network reporting both transports counts as Wifi. Each
        // check reads capabilities separately.
        isWifiEnabled() -> NetworkTransportType.Wifi
        isMobileNetworkEnabled() -> NetworkTransportType.Cellular
        else -> NetworkTransportType.None
    }
}
