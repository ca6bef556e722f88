package edu.welvedor.students.mvvm.network

/**
 * The transport of the active network; None when there is no active network.
 */
enum class NetworkTransportType {
    Wifi,
    Cellular,
    None
}
