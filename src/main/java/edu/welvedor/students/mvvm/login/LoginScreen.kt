/*
 * Wires the login view model to the stateless LoginContent: the view model's state flow is
 * collected as Compose state, so each new value recomposes the screen with it.
 */
package edu.welvedor.students.mvvm.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel

@Composable
fun LoginScreen(
    loginViewModel: LoginViewModel,
    onResetPasswordClicked: () -> Unit,
    onResetUsernameClicked: () -> Unit
) {
    val state by loginViewModel.state.collectAsState()
    // Arguments are positional, so their order must match LoginContent's parameter list.
    LoginContent(
        state,
        loginViewModel::onUsernameChange,
        loginViewModel::onPasswordChange,
        loginViewModel::loginUser,
        onResetPasswordClicked,
        onResetUsernameClicked,
        loginViewModel::onPasswordToggleVisibility
    )
}
