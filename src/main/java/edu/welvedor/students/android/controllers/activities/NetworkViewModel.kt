/*
 * Keeps one network-availability flag for the UI. The state starts from a default NetworkState, is
 * refreshed once when the view model is created, and is refreshed again each time
 * checkNetworkStatus is called, which copies NetworkConnectivity's answer into the current state.
 */
package edu.welvedor.students.android.controllers.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.mvvm.network.NetworkConnectivity
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NetworkViewModel @Inject constructor(private val networkConnectivity: NetworkConnectivity) : ViewModel() {

    private val _uiState = MutableStateFlow(NetworkState())
    val uiState: StateFlow<NetworkState> = _uiState.asStateFlow()

    init {
        checkNetworkStatus()
    }

    /**
     * Runs in viewModelScope, so a pending check is cancelled when the view model is cleared; the
     * returned Job lets callers wait for it.
     */
    fun checkNetworkStatus(): Job = viewModelScope.launch {
        _uiState.update { state ->
            state.copy(isNetworkAvailable = networkConnectivity.isNetworkAvailable())
        }
    }
}
