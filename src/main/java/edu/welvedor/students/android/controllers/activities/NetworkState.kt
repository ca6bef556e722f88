/*
 * Immutable snapshot of network availability, status and transport type, defaulting to
 * unavailable, Available status and no transport.
 */
package edu.welvedor.students.android.controllers.activities

import edu.welvedor.students.mvvm.network.NetworkStatus
import edu.welvedor.students.mvvm.network.NetworkTransportType

data class NetworkState(
    val isNetworkAvailable: Boolean = false,
    val networkStatus: NetworkStatus = NetworkStatus.Available,
    val networkTransportType: NetworkTransportType = NetworkTransportType.None
)
