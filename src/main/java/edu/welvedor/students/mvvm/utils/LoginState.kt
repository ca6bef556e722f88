/*
 * Login outcomes: an initial state, one success object per student stage, or a failure with an
 * optional error message.
 */
package edu.welvedor.students.mvvm.utils

sealed class LoginState {
    object Initial: LoginState()
    object LoggedInAsIntakeStudent : LoginState()
    object LoggedInAsActiveStudent : LoginState()
    object LoggedInAsGraduatedStudent : LoginState()
    class Fail(val errorMessage: String? = null): LoginState()
}
