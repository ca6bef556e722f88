package edu.welvedor.students.mvvm.login.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_30
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_6
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.loginButtonBackground
import edu.welvedor.students.android.theme.loginButtonDisabledBackground
import edu.welvedor.students.android.theme.loginButtonDisabledTextColor
import edu.welvedor.students.android.theme.loginButtonTextColor
import edu.welvedor.students.mvvm.repository.auth.AuthState

/**
 * A reusable composable function that displays a text field for username input.
 *
 * @param modifier A [Modifier] instance used to style the composable.
 * @param state The current authentication state.
 * @param onFieldChange A callback function that is invoked when the text field value changes.
 * @param label A label to display in the text field.
 * @param isError A boolean value indicating whether the text field is in an error state.
 */
@Composable
fun UserInputTextField(
    modifier: Modifier = Modifier,
    state: AuthState,
    onFieldChange: (String) -> Unit,
    label: String,
    isError: Boolean = state.username.contains(Regex("[!#%^|*&]")),
) {
    // The field is disabled while state.isLoading is true, so the username cannot change during
    // a request.
    val value = state.username
    // The "login_username" tag is how UI tests locate this field.
    OutlinedTextField(
        modifier =  modifier
            .fillMaxWidth()
            .padding(top = WGU_DIMEN_24)
            .testTag("login_username"),
        value = value,
        onValueChange = { onFieldChange(it) },
        label = { Text(text = label, color = colorResource(R.color.grey_scale_500), fontSize = WGU_TEXT_PAPA_BEAR) },
        enabled = !state.isLoading,
        readOnly = false,
        isError = isError,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = colorResource(R.color.focused_border_color),
            unfocusedBorderColor = colorResource(R.color.secondary_500)
        )
    )
    // The hint is chosen from the raw value, not from isError, so a caller that overrides isError
    // can show a red border with no message, or a message with a normal border. The forbidden set
    // takes precedence over '@': "a#b" shows only the character message, while "a@b" shows the '@'
    // message. With the default isError, "a@b" keeps a normal border, because '@' is not in the
    // regex.
    if (value.contains(Regex("[!#%^|*&]"))) {
        // This Text and the field are emitted as siblings with no container, so where the hint
        // lands depends on the caller's layout.
        Text(
            text = stringResource(id = R.string.wgu_username_error_display),
            color = MaterialTheme.colors.error,
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.bold,
        )
    } else if (value.contains(Regex("[@]"))) {
        // Reached only when none of the forbidden characters is present, so at most one hint is
        // ever shown.
        Text(
            text = stringResource(id = R.string.wgu_username_at_error_display),
            color = MaterialTheme.colors.error,
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.bold,
        )
    }
}

/**
 * A Composable function that displays a password input field with a label, trailing icon, and error message.
 *
 * @param value The current value of the password input field.
 * @param onFieldChange A callback function that is invoked when the password input field value changes.
 * @param label The label displayed above the password input field.
 * @param enabled A boolean value indicating whether the password input field is enabled.
 * @param isError A boolean value indicating whether the password input field is in an error state.
 * @param modifier A [Modifier] that can be used to add additional modifications to the password input field.
 * @param errorMessage The error message displayed when [isError] is true. If null, no error message is displayed.
 * @param onDoneClicked A callback function that is invoked when the keyboard's "Done" action is triggered.
 * @param trailingIcon The trailing icon displayed at the end of the password input field.
 * @param visualTransformation The [VisualTransformation] applied to the password input field text.
 */
@Composable
fun UserPasswordInputField(
    value: String,
    onFieldChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onDoneClicked: (KeyboardActionScope.() -> Unit),
    trailingIcon: @Composable () -> Unit,
    visualTransformation: VisualTransformation
) {
    // The Column stacks the error text directly under the field, unlike the username field, which
    // leaves placement to its parent.
    Column {
        // The "login_password" tag is how UI tests locate this field. autoCorrect is off and the
        // keyboard type is Password, so the keyboard does not suggest or learn the typed text.
        OutlinedTextField(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = WGU_DIMEN_16)
                .testTag("login_password"),
            value = value,
            onValueChange = { onFieldChange(it) },
            label = { Text(text = label, color = colorResource(R.color.grey_scale_500), fontSize = WGU_TEXT_PAPA_BEAR) },
            enabled = enabled,
            readOnly = false,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Go
            ),
            keyboardActions = KeyboardActions(onDone = onDoneClicked, onGo = onDoneClicked),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(R.color.focused_border_color),
                unfocusedBorderColor = colorResource(R.color.secondary_500)
            )
        )
        // Both conditions must hold. A message passed while isError is false stays hidden, and
        // isError without a message shows only the red border.
        AnimatedVisibility(visible = errorMessage != null && isError) {
            // This content also runs during the exit animation. If errorMessage has become null by
            // then, nothing is drawn while the block fades out.
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colors.error,
                    fontSize = WGU_TICKER,
                    fontFamily = LocalWGUFont.current.bold,
                )
            }
        }
    }
}

/**
 * Returns the appropriate trailing icon based on whether a text field is visible or not.
 *
 * @param isVisible A boolean value indicating whether the text field is visible or not.
 *
 * @return An [ImageVector] that represents the trailing icon that should be used based on [isVisible].
 */
@Composable
fun getTrailingIconAccordingly(isVisible: Boolean): ImageVector {
    // true maps to the open-eye icon and false to the crossed-out one. The caller decides whether
    // true means the text is currently shown.
    return if (isVisible) {
        Icons.Default.Visibility
    } else {
        Icons.Default.VisibilityOff
    }
}


/**
 * A wrapper composable function for the [WGUButton] composable function.
 *
 * @param modifier The modifier for the button. Default is [Modifier].
 * @param isLoading Whether the button is currently in a loading state. If `true`, a progress indicator will be shown instead of the button text.
 * @param onContinueClicked The callback to invoke when the continue button is clicked.
 * @param enabled Whether the button is currently enabled. If `false`, the button will be disabled and will not respond to user interactions.
 * @param text The text to display on the button.
 *
 * @see [WGUButton]
 */
@Composable
fun WGUReusableButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    enabled: Boolean = false,
    onContinueClicked: () -> Unit,
    text: String,
) {
    // enabled defaults to false here, unlike WGUButton, so callers must pass enabled = true for
    // the button to respond. Every instance carries the "login" test tag, so two on one screen
    // share it.
    WGUButton(
        modifier = modifier.testTag("login"),
        onClick = onContinueClicked,
        isLoading = isLoading,
        enabled = enabled,
        text = text,
    )
}

/**
 * Composable function that creates a reusable button UI element.
 *
 * @param modifier The modifier to apply to the button.
 * @param isLoading Whether or not the button is in a loading state. If true, the button will show a progress indicator.
 * @param enabled Whether or not the button is enabled. If false, the button will be displayed in a disabled state.
 * @param text The text to display on the button.
 * @param onClick The callback to invoke when the button is clicked.
 */
@Composable
fun WGUButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
) {
    // When enabled is false, the loginButtonDisabled* colors replace the normal ones for both
    // background and content.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = WGU_DIMEN_24),
        shape = RoundedCornerShape(WGU_DIMEN_20),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.loginButtonBackground,
            contentColor    = MaterialTheme.colors.loginButtonTextColor,
            disabledBackgroundColor = MaterialTheme.colors.loginButtonDisabledBackground,
            disabledContentColor = MaterialTheme.colors.loginButtonDisabledTextColor,
        ),
        onClick = onClick,
        enabled = enabled,
    ){
        // Loading only swaps the label for the indicator. Clicks are still delivered while loading
        // unless the caller also passes enabled = false.
        if (isLoading) {
            AnimatedVisibility(visible = isLoading) {
                WGUButtonLoadingIndicator(modifier = Modifier)
            }
        }else {
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = WGU_DIMEN_30,
                    vertical = WGU_DIMEN_6
                ),
                fontSize = 14.sp,
                fontFamily = LocalWGUFont.current.bold,
            )
        }
    }
}

/**
 * The progress indicator a [WGUButton] shows in place of its text while loading, drawn in the
 * button's content color.
 */
@Composable
fun WGUButtonLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(WGU_DIMEN_20),
        color = LocalContentColor.current,
        strokeWidth = WGU_DIMEN_2
    )
}

/**
 * Composable function that creates an OutlinedButton with rounded corners and a text label.
 * @param text The text label to display on the button.
 * @param modifier The modifier for the button. Default is [Modifier].
 * @param onClick A callback function to be invoked when the button is clicked.
 * @param enabled Whether or not the button is enabled. Default is true.
 */
@Composable
fun RoundedCornerButtonWithText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The border always uses the primary color. Only the content color switches to its disabled
    // variant when enabled is false.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(WGU_DIMEN_32),
        border = BorderStroke(WGU_DIMEN_1, MaterialTheme.colors.primary),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colors.primary,
        ),
    ){
        // fontSize is set explicitly, so it overrides the size from typography.button, while the
        // other parts of that style still apply.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = WGU_DIMEN_30,
                vertical = WGU_DIMEN_6,
            ),
            fontSize = WGU_TEXT_PAPA_BEAR,
            fontFamily = LocalWGUFont.current.bold,
            style = MaterialTheme.typography.button,
        )
    }
}
