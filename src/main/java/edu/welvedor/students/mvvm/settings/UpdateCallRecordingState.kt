/*
 * Represents an update's outcome as one of four states; only Success carries data, a string.
 */
package edu.welvedor.students.mvvm.settings

sealed class UpdateCallRecordingState {
    data class Success(val success: String) : UpdateCallRecordingState()

    data object Error : UpdateCallRecordingState()

    data object Nothing : UpdateCallRecordingState()

    data object Loading : UpdateCallRecordingState()
}
