/*
 * Draws the sign-in screen as a stateless composable: every value it shows comes from the passed
 * AuthState, and every user action goes out through one of the callback parameters, so a caller
 * (such as a view model) must update the state for anything on screen to change. The layout is a
 * header with a background image, logo and title above a card that holds the username field,
 * password field, sign-in button and the two recovery links. Login can be started from the
 * keyboard's Done action or from the button, and both paths hide the keyboard after calling
 * onLoginClicked.
 */
package edu.welvedor.students.mvvm.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.uxcam.UXCamKt

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_54
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.login.components.UserInputTextField
import edu.welvedor.students.mvvm.login.components.UserPasswordInputField
import edu.welvedor.students.mvvm.login.components.WGUReusableButton
import edu.welvedor.students.mvvm.login.components.getTrailingIconAccordingly
import edu.welvedor.students.mvvm.repository.auth.AuthState

/**
 * Only the scroll position is held here; username, password, visibility and loading all come from
 * state.
 */
@Composable
fun LoginContent(
    state: AuthState,
    onUsernameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onLoginClicked: () -> Unit,
    onResetPasswordClicked: () -> Unit,
    onResetUsernameClicked: () -> Unit,
    onPasswordToggleClicked: (Boolean) -> Unit,
) {
    // Remembered so the card's column keeps its scroll offset across recompositions when the form
    // is taller than the card.
    val scrollState = rememberScrollState()
    // Can be null when no keyboard controller is available, which is why every use below goes
    // through ?. and does nothing in that case.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both labels are resolved here, during composition, because the semantics lambdas below are
    // not composable and cannot call stringResource; the same string then serves as the visible
    // label and the accessibility description.
    val userNameLabel = stringResource(R.string.username)
    val passwordLabel = stringResource(R.string.password)

    // The primary_500 background fills the whole screen, showing behind the header image and
    // around the card's rounded corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.primary_500)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and the card split the column's height 2 to 5; on a 700 dp tall screen the
        // header gets 200 dp and the card 500 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2F),
            contentAlignment = Alignment.CenterStart
        ) {
            // Decorative only: a null description keeps it out of accessibility, and the 0.9 alpha
            // lets the primary_500 background show faintly through it.
            Image(
                painter = painterResource(R.drawable.header_illustration_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxWidth(),
                alpha = 0.9F
            )
            // Declared after the image inside the Box, so the logo and title are drawn on top of
            // it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.wgu_logo),
                    contentDescription = stringResource(R.string.wgu_logo)
                )
                // The heading() semantics lets screen-reader users jump to this title as a
                // heading.
                Text(
                    text = stringResource(R.string.sign_in_to_continue),
                    modifier = Modifier
                        .padding(top = WGU_DIMEN_24)
                        .semantics { heading() },
                    color = colorResource(R.color.white),
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.semiBold
                )
            }
        }
        // Only the top corners are rounded, so the card reads as a sheet rising under the header;
        // it fills its 5-weight share of the height.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .weight(5F),
            shape = RoundedCornerShape(topStart = WGU_DIMEN_10, topEnd = WGU_DIMEN_10),
            elevation = WGU_DIMEN_8
        ) {
            // The horizontal padding sits outside the scroll container, so the fields keep their
            // side margins while the content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = WGU_DIMEN_16)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label is passed positionally as the fourth argument after named ones, which
                // only compiles while it stays in that parameter's position.
                UserInputTextField(
                    modifier = Modifier.semantics { contentDescription = userNameLabel },
                    state = state,
                    onFieldChange = onUsernameChanged,
                    userNameLabel
                )

                // Read here, during composition, because the onGloballyPositioned lambda runs in
                // layout, where CompositionLocals cannot be read.
                val view = LocalView.current
                // The field shows the password exactly as stored, and raw edits
                // go to onPasswordChanged. Input is disabled while a login is in flight. The
                // occluded region is registered again whenever the field's global position
                // changes, so the UXCam mask follows it. The keyboard action submits and then
                // hides the keyboard, in the same order as the sign-in button.
                UserPasswordInputField(
                    value = state.password,
                    onFieldChange = onPasswordChanged,
                    label = passwordLabel,
                    enabled = !state.isLoading,
                    modifier = Modifier
                        .semantics { contentDescription = passwordLabel }
                        .onGloballyPositioned { coordinates ->
                            // Hide the password field from session recordings.
                            UXCamKt.occludeSensitiveComposable("SensitiveView1", view, coordinates, false)
                        },
                    errorMessage = stringResource(R.string.password_can_not_be_empty),
                    onDoneClicked = {
                        onLoginClicked()
                        keyboardController?.hide()
                    },
                    trailingIcon = {
                        IconButton(onClick = { if (!state.isLoading) onPasswordToggleClicked(!state.isPasswordVisibility) }) {
                            // getTrailingIconAccordingly picks the icon from the current
                            // visibility flag, so the icon changes only after the caller updates
                            // state.
                            Icon(
                                imageVector = getTrailingIconAccordingly(state.isPasswordVisibility),
                                contentDescription = stringResource(com.uxcam.lib.uxcam.R.string.password_toggle_content_description),
                            )
                        }
                    },
                    visualTransformation = if (state.isPasswordVisibility)
                                                VisualTransformation.None
                                            else
                                            PasswordVisualTransformation()
                )
                // The button is disabled while a login is in flight or when isFormValid() is
                // false; isLoading also drives the button's loading display.
                WGUReusableButton(
                    onContinueClicked = {
                        onLoginClicked()
                        keyboardController?.hide()
                    },
                    text = stringResource(R.string.sign_in),
                    isLoading = state.isLoading,
                    enabled = state.isFormValid() && !state.isLoading
                )

                // The 54 dp top padding separates the recovery links from the sign-in button, and
                // the row centers the three texts together.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = WGU_DIMEN_54),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // The offset passed to onClick is ignored, since the whole text is a single
                    // link that calls onResetPasswordClicked.
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.forgot_password)),
                        style = TextStyle(
                            color = colorResource(R.color.secondary_500),
                            fontSize = WGU_TICKER,
                            fontFamily = LocalWGUFont.current.bold
                        ),
                        onClick = {
                            onResetPasswordClicked()
                        }
                    )

                    // Plain separator between the two links, with 5 dp on each side; it is not
                    // clickable.
                    Text(
                        text = stringResource(R.string.or),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                        color = colorResource(R.color.black),
                        fontSize = WGU_TICKER,
                        fontFamily = LocalWGUFont.current.semiBold
                    )


                    // Styled the same as the password link; any tap on it calls
                    // onResetUsernameClicked.
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.forgot_username)),
                        style = TextStyle(
                            color = colorResource(R.color.secondary_500),
                            fontSize = WGU_TICKER,
                            fontFamily = LocalWGUFont.current.bold
                        ),
                        onClick = {
                            onResetUsernameClicked()
                        }
                    )
                }
            }
        }
    }
}
