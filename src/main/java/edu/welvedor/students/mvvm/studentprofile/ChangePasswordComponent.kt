/*
 * Compose UI for changing a password from the student profile. The screen keeps no form data of
 * its own: it draws the values in ChangePasswordState and the three rule flags from the caller,
 * and it reports every edit and visibility toggle back through callbacks. Pressing Save only opens
 * ChangePasswordDialog, and the dialog's Yes button is what calls onSaveClicked. Pressing Done on
 * the keyboard in any field calls onSaveClicked directly, without the dialog.
 * CustomVerificationCheckBox draws one requirement row, ticked or unticked by its flag.
 */
package edu.welvedor.students.mvvm.studentprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.window.DialogProperties

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_18
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_28
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.alertTitleStyle
import edu.welvedor.students.android.theme.baseAlertButtonStyle
import edu.welvedor.students.mvvm.extensions.isValidPassword
import edu.welvedor.students.mvvm.login.components.WGUReusableButton
import edu.welvedor.students.mvvm.login.components.UserPasswordInputField
import edu.welvedor.students.mvvm.login.components.getTrailingIconAccordingly
import edu.welvedor.students.mvvm.repository.auth.ChangePasswordState

/**
 * hasNumber, hasEightOrMore and hasMixedCase come from the caller, and this screen never checks
 * the new password against them itself. They only drive the new-password error and the three
 * requirement rows. The Save button does not read them; its enabled state depends on
 * state.isValidPassword.
 */
@Composable
fun ChangePasswordStudentProfileScreen(
    state: ChangePasswordState,
    onCurrentPassword: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onEnterNewPassword: (String) -> Unit,
    onRetypeNewPassword: (String) -> Unit,
    onCurrentPasswordToggle: (Boolean) -> Unit,
    onNewPasswordToggle: (Boolean) -> Unit,
    onRetypePasswordToggle: (Boolean) -> Unit,
    onForgotPassword: () -> Unit,
    hasNumber: Boolean,
    hasEightOrMore: Boolean,
    hasMixedCase: Boolean
) {
    // Remembered so the scroll position survives recomposition. verticalScroll on the outer column
    // lets the lower fields and the button be reached on short screens or when the keyboard is
    // open.
    val scrollState = rememberScrollState()
    // Whether the dialog is showing lives only in this composable and is not part of
    // ChangePasswordState. It is held with plain remember, so it resets to false whenever this
    // composable leaves composition.
    var showDialog by remember {
        mutableStateOf(false)
    }
    // Holds the software keyboard controller, which can be null. That is why every call is written
    // as ?.hide().
    val focusManager = LocalSoftwareKeyboardController.current
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        // The dialog is composed only while the flag is true. On confirm, the save runs first,
        // then the dialog closes, then the keyboard hides, all in the same click.
        if (showDialog) {
            ChangePasswordDialog(
                onDismiss = { showDialog = false },
                onConfirm = {
                    onSaveClicked()
                    showDialog = false
                    focusManager?.hide()
                }
            )
        }

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = WGU_DIMEN_16),
        ) {

            // The field shows the value exactly as stored, and onValueChange passes up the text as typed.
            UserPasswordInputField(
                value = state.currentPassword,
                onFieldChange = { text ->
                    onCurrentPassword(text)
                },
                label = stringResource(id = R.string.enter_current_password),
                enabled = !state.isLoading,
                isError = !state.currentPassword.isValidPassword(),
                errorMessage = stringResource(id = R.string.password_does_not_match),
                onDoneClicked = {
                    onSaveClicked()
                    focusManager?.hide()
                },
                trailingIcon = {
                    val iconInCorrectType = getTrailingIconAccordingly(state.isCurrentPasswordVisible)
                    val passwordVisibilityDesc =
                        stringResource(id = com.uxcam.lib.uxcam.R.string.password_toggle_content_description)
                    IconButton(
                        onClick = {
                            if (!state.isLoading) {
                                // The toggle sends the opposite of the current flag. The icon and
                                // the masking change only after the caller writes that value back
                                // into state. Taps are ignored while isLoading is true, and the
                                // field is disabled then as well.
                                onCurrentPasswordToggle(!state.isCurrentPasswordVisible)
                            }
                        }
                    ) {
                        // The icon and the visualTransformation below read the same state flag, so
                        // the icon always matches whether the text is masked. The description text
                        // comes from a string resource in the uxcam library's R class.
                        Icon(
                            imageVector = iconInCorrectType,
                            contentDescription = passwordVisibilityDesc
                        )
                    }
                },
                visualTransformation = if (state.isCurrentPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            // The error shows only when the text is non-empty and at least one of the three flags
            // is false. For example, if "abc" gives hasEightOrMore false, the field shows an
            // error, but an empty field never does. As in the other two fields, onDoneClicked
            // calls onSaveClicked directly, without the dialog and without checking
            // state.isValidPassword.
            UserPasswordInputField(
                value = state.onEnterNewPassword,
                onFieldChange = { text ->
                    onEnterNewPassword(text)
                },
                label = stringResource(id = R.string.enter_new_password),
                enabled = !state.isLoading,
                isError = !(hasMixedCase && hasNumber && hasEightOrMore) && state.onEnterNewPassword.isNotEmpty(),
                errorMessage = stringResource(id = R.string.password_does_meet_requirements),
                onDoneClicked = {
                    onSaveClicked()
                    focusManager?.hide()
                },
                trailingIcon = {
                    val iconInCorrectType = getTrailingIconAccordingly(state.isNewPasswordVisible)
                    val passwordVisibilityDesc =
                        stringResource(id = com.uxcam.lib.uxcam.R.string.password_toggle_content_description)

                    IconButton(
                        onClick = {
                            if (!state.isLoading) {
                                // Same toggle rule as the current-password field, but for
                                // isNewPasswordVisible.
                                onNewPasswordToggle(!state.isNewPasswordVisible)
                            }
                        }
                    ) {
                        Icon(
                            imageVector = iconInCorrectType,
                            contentDescription = passwordVisibilityDesc
                        )
                    }
                },
                visualTransformation = if (state.isNewPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            // The error shows when the retyped text is non-empty and not exactly equal to the new
            // password. The comparison is case-sensitive, so "Abc1" against "abc1" shows the
            // error. An empty retype field never shows one.
            UserPasswordInputField(
                value = state.onReTypeNewPassword,
                onFieldChange = { text ->
                    onRetypeNewPassword(text)
                },
                label = stringResource(id = R.string.retype_new_password),
                enabled = !state.isLoading,
                isError = state.onReTypeNewPassword != state.onEnterNewPassword && state.onReTypeNewPassword.isNotEmpty(),
                errorMessage = stringResource(id = R.string.password_does_not_match_new_password),
                onDoneClicked = {
                    onSaveClicked()
                    focusManager?.hide()
                },
                trailingIcon = {
                    val iconInCorrectType = getTrailingIconAccordingly(
                        isVisible = state.isRetypePasswordVisible
                    )
                    val passwordVisibilityDesc =
                        stringResource(id = com.uxcam.lib.uxcam.R.string.password_toggle_content_description)

                    IconButton(
                        onClick = {
                            if (!state.isLoading) {
                                // Same toggle rule, for isRetypePasswordVisible.
                                onRetypePasswordToggle(!state.isRetypePasswordVisible)
                            }
                        }
                    ) {
                        Icon(
                            imageVector = iconInCorrectType,
                            contentDescription = passwordVisibilityDesc
                        )
                    }
                },
                visualTransformation = if (state.isRetypePasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            // A heading above the requirement rows, with a test tag so UI tests can find it.
            Text(
                text = stringResource(id = R.string.password_requirement),
                modifier = Modifier
                    .padding(top = WGU_DIMEN_24)
                    .testTag("password_requirement")
            )

            // Each of the three rows follows one flag on its own, so they tick and untick as the
            // caller recomputes the flags while the user types.
            CustomVerificationCheckBox(
                stringCondition = stringResource(id = R.string.eight_or_more_characters),
                isChecked = hasEightOrMore
            )

            CustomVerificationCheckBox(
                stringCondition = stringResource(id = R.string.an_uppercase_and_lowercase_letter),
                isChecked = hasMixedCase
            )

            CustomVerificationCheckBox(
                stringCondition = stringResource(id = R.string.a_numerical),
                isChecked = hasNumber
            )

            // The button is enabled only when state.isValidPassword is true and nothing is
            // loading. The same isLoading value is passed so the button can show its loading look.
            // A click only opens the confirmation dialog and does not save.
            WGUReusableButton(
                text = stringResource(id = R.string.save_password),
                isLoading = state.isLoading,
                enabled = (state.isValidPassword && !state.isLoading),
                onContinueClicked = {
                    showDialog = true
                },
                modifier = Modifier.testTag("submit password")
            )

            // A full-width row whose only job is to centre the forgot-password link.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = WGU_DIMEN_24),
                horizontalArrangement = Arrangement.Center
            ) {
                // ClickableText gives the tapped character offset to its trailing lambda. That
                // lambda ignores it, so a tap anywhere on the text counts.
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.forgot_password)),
                    style = TextStyle(
                        color = colorResource(id = R.color.secondary_500),
                        fontSize = WGU_TICKER,
                        fontFamily = LocalWGUFont.current.bold
                    ),
                    modifier = Modifier.testTag("forgot_password_text")
                ) {
                    // Unlike the visibility toggles, this is not checked against state.isLoading.
                    onForgotPassword()
                }
            }
        }
    }
}

/**
 * A confirmation dialog that holds no state of its own: the caller decides when it is composed. A
 * tap outside or the back action, as well as Cancel, all go to onDismiss, and only Yes goes to
 * onConfirm.
 */
@Composable
fun ChangePasswordDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // These properties are passed to the dialog's window, with decorFitsSystemWindows turned off.
    val dialogProperties = DialogProperties(
        decorFitsSystemWindows = false
    )

    // Only the buttons slot is filled, so the title, the message and both buttons are all drawn
    // inside it on a white background.
    AlertDialog(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(WGU_DIMEN_28),
        contentColor = Color.White,
        properties = dialogProperties,
        buttons = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The prompt and the explanation are centred, with padding above and below.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = WGU_DIMEN_20),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.change_password_prompt),
                        style = alertTitleStyle,
                        modifier = Modifier.padding(bottom = WGU_DIMEN_8)
                    )
                    Text(
                        text = stringResource(id = R.string.password_message),
                        style = baseAlertButtonStyle,
                        modifier = Modifier.padding(horizontal = WGU_DIMEN_24)
                    )
                }

                // A 1-unit horizontal line between the text block and the button row.
                Divider(color = Color.LightGray, thickness = WGU_DIMEN_1)

                // A fixed-height row. Each button gets weight(1f), so both share the width left
                // after the 1-unit divider equally.
                Row(Modifier.fillMaxWidth().height(WGU_DIMEN_56)) {


                    // Cancel calls the same onDismiss as a tap outside the dialog.
                    TextButton(
                        onClick = onDismiss, modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        Text(text = stringResource(id = R.string.global_cancel), style = baseAlertButtonStyle)
                    }

                    // A vertical line between the two buttons that fills the row's height.
                    Divider(
                        modifier = Modifier
                            .width(WGU_DIMEN_1)
                            .fillMaxHeight(),
                        color = Color.LightGray
                    )

                    // Yes is the only control here that calls onConfirm.
                    TextButton(
                        onClick = onConfirm, modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        Text(text = stringResource(id = R.string.global_yes), style = baseAlertButtonStyle)
                    }
                }
            }
        }
    )
}

/**
 * Draws one requirement row and keeps no state, so it shows only what isChecked says at the moment
 * it is composed.
 */
@Composable
fun CustomVerificationCheckBox(stringCondition: String, isChecked: Boolean) {
    // The only difference between a met and an unmet requirement is which drawable is used; the
    // text and layout stay the same.
    val imageResource = if (isChecked) {
        painterResource(id = R.drawable.check_circle_green)
    } else {
        painterResource(id = R.drawable.checkbox)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = WGU_DIMEN_18)
    ) {
        // The same contentDescription is used for both images, whatever the value of isChecked.
        Image(painter = imageResource, contentDescription = stringResource(id = R.string.checked_status))
        // All three requirement rows share this test tag, so a test that searches by it finds
        // three nodes.
        Text(
            text = stringCondition,
            Modifier
                .padding(start = WGU_DIMEN_8)
                .testTag("change_color_text")
        )
    }

}
