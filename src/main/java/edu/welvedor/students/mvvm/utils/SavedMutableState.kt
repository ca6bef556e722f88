package edu.welvedor.students.mvvm.utils

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * It creates a MutableStateFlow, and provides getter and setter methods for the value that is wrapped in the StateFlow
 */
class SavedMutableState<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    defValue: T
) {
    /**
     * A value already saved under key takes priority over defValue.
     */
    private val _state = MutableStateFlow(savedStateHandle[key] ?: defValue)

    var value: T
        get(): T = _state.value
        set(value) {
            _state.value = value
            // Mirrored into the handle so it survives process recreation.
            savedStateHandle[key] = value
        }

    val flow get() = _state

}
