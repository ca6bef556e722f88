/*
 * Result of a password check: not yet checked, passed, or failed with an optional message.
 */
package edu.welvedor.students.mvvm.utils

sealed class PasswordState {
    object Initial : PasswordState()
    object Success : PasswordState()
    class Error(val errorMessage: String? = null) : PasswordState()
}
