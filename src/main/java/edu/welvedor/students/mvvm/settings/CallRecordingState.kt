/*
 * Sealed set of load states where only Success carries a CallRecordingResponse, and Loading and
 * Error are singletons.
 */
package edu.welvedor.students.mvvm.settings

import edu.welvedor.students.network.profile.entities.CallRecordingResponse

sealed class CallRecordingState {
    data class Success(val success: CallRecordingResponse) : CallRecordingState()
    data object Loading : CallRecordingState()
    data object Error : CallRecordingState()
}
