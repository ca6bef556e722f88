package edu.welvedor.students.mvvm.network

/**
 * The states that [NetworkConnectivity.networkStatus] reports, one for each callback of the
 * system's default network.
 */
enum class NetworkStatus {
    Available,
    Losing,
    Lost,
    Unavailable
}
