package edu.welvedor.students.mvvm.network

import kotlinx.coroutines.flow.Flow

/**
 * The boolean methods give a snapshot at call time. networkStatus() follows changes.
 */
interface NetworkConnectivity {

    fun isNetworkAvailable(): Boolean

    /**
     * Returns `true` if the active network is a mobile network, and `false` otherwise.
     */
    fun isMobileNetworkEnabled(): Boolean

    /**
     * Returns `true` if the active network is a wifi network, and `false` otherwise.
     */
    fun isWifiEnabled(): Boolean

    /**
     * Continuously listen for network status of network connectivity requisitioned via permission.[ACCESS_NETWORK_STATE]
     */
    fun networkStatus(): Flow<NetworkStatus>

    fun networkTransportType(): NetworkTransportType
}
