/*
 * Connects the change-password view model to the stateless profile screen. It collects two
 * StateFlow values as Compose state and passes the field and visibility callbacks straight to view
 * model methods. Saving and forgot-password go to lambdas the caller supplies, not to the view
 * model.
 */
package edu.welvedor.students.mvvm.studentprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel

/**
 * Change-password screen: binds [ChangePasswordViewModel] state and events
 * to [ChangePasswordStudentProfileScreen].
 */

@Composable
fun ChangePasswordScreen(
    onSavePassword: () -> Unit,
    changePasswordViewModel: ChangePasswordViewModel,
    onForgotPassword: () -> Unit
) {
    // Because of the by delegate, each new emission recomposes this function with the latest field
    // state.
    val changePasswordState by
    changePasswordViewModel.getChangePasswordState().collectAsState()
    // This holds three password-rule flags that feed the hasNumber, hasEightOrMore and
    // hasMixedCase indicators below.
    val passwordValidationError by
    changePasswordViewModel.getPasswordError().collectAsState()

    // onSaveClicked wraps onSavePassword in a new lambda, while onForgotPassword passes the
    // caller's function as is; neither calls the view model.
    ChangePasswordStudentProfileScreen(
        state = changePasswordState,
        onCurrentPassword = changePasswordViewModel::onCurrentPassword,
        onSaveClicked = { onSavePassword() },
        onEnterNewPassword = changePasswordViewModel::onEnterNewPassword,
        onRetypeNewPassword = changePasswordViewModel::onReTypeNewPassword,
        onCurrentPasswordToggle = changePasswordViewModel::onCurrentPasswordVisibilityToggle,
        onNewPasswordToggle = changePasswordViewModel::onNewPasswordVisibilityToggle,
        onRetypePasswordToggle = changePasswordViewModel::onRetypePasswordVisibilityToggle,
        onForgotPassword = onForgotPassword,
        hasNumber = passwordValidationError.hasAtLeastOneNumber,
        hasEightOrMore = passwordValidationError.hasValidPasswordLength,
        hasMixedCase = passwordValidationError.hasUpperAndLowerCaseCharacters
    )
}
