/*
 * Three singleton states that carry no data, so a check can compare objects by identity.
 */
package edu.welvedor.students.mvvm.settings

sealed class ClearDataBaseState {
    object Loading : ClearDataBaseState()
    object Completed : ClearDataBaseState()
    object Error : ClearDataBaseState()
}
