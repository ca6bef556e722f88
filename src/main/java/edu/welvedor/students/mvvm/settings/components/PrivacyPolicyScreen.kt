/*
 * Shows the call-recording privacy page and lets the user turn call recording for outbound calls
 * on or off. PrivacyPolicyScreen asks MoreViewModel for the current status each time the screen
 * starts, then reads two observable states from it: one for loading the status and one for saving
 * a change. Once the status has loaded, Screen draws the policy text and a No/Yes switch seeded
 * from the response, and each toggle goes back through the model as an update request.
 * makePartOfTextClickable turns one phrase of the policy message into a styled URL link.
 */
package edu.welvedor.students.mvvm.settings.components

import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_BLUE_GRAY
import edu.welvedor.students.android.theme.WGU_COLOR_DISABLED
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.moreTitle
import edu.welvedor.students.android.theme.privacyText
import edu.welvedor.students.android.theme.privacyTextBold
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.CentredCircularProgressIndicator
import edu.welvedor.students.mvvm.settings.CallRecordingState
import edu.welvedor.students.mvvm.settings.MoreViewModel
import edu.welvedor.students.mvvm.settings.UpdateCallRecordingState
import edu.welvedor.students.network.profile.entities.CallRecordingResponse

/**
 * Entry composable that ties the model's states to what is drawn; goBack is called when loading
 * the status fails, so the caller must supply the navigation away from this screen.
 */
@Composable
fun PrivacyPolicyScreen(
    model: MoreViewModel = viewModel(),
    goBack: () -> Unit,
) {

    val context = LocalContext.current
    // Runs on every ON_START, including a return from the background, so the status is fetched
    // again each time the screen becomes visible; setCallRecordingState is called before the
    // request goes out, and the request uses the pidm that SessionManager holds.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        model.setCallRecordingState()
        model.getCallRecordingStatus(pidm = SessionManager.pidm)
    }
    // Reading .value here subscribes this composable to the load state, so it recomposes whenever
    // the model publishes Loading, Success or Error.
    when(val state = model.callRecording.value) {
        is CallRecordingState.Error -> {
            // Keyed on the error state, so recompositions that see the same error neither show the
            // toast again nor call goBack a second time.
            LaunchedEffect(state) {
                Toast.makeText(context, R.string.common_error, Toast.LENGTH_SHORT).show()
                goBack()
            }
        }
        is CallRecordingState.Success -> {
            // A toggle calls setUpdateCallRecordingState before updateCallRecordingStatus, passing
            // the value the user asked for rather than the value currently shown.
            Screen(call = state.success, onClick = {
                model.setUpdateCallRecordingState()
                model.updateCallRecordingStatus(it)
            })
        }
        is CallRecordingState.Loading -> {
            CentredCircularProgressIndicator()
        }
    }

    // The save state is read separately from the load state and handled after it, so a spinner for
    // a pending save is emitted in addition to the loaded content rather than in place of it.
    when(val state = model.updateCallRecordingStatus.value) {
        is UpdateCallRecordingState.Error -> LaunchedEffect(state) {
            Toast.makeText(context, R.string.common_error, Toast.LENGTH_SHORT).show()
        }
        is UpdateCallRecordingState.Success, is UpdateCallRecordingState.Nothing -> {  }
        is UpdateCallRecordingState.Loading -> CentredCircularProgressIndicator()
    }
}

/**
 * Holds no model reference: it draws the loaded response and reports each toggle through onClick,
 * leaving the request to the caller.
 */
@Composable
fun Screen(
    call: CallRecordingResponse,
    onClick: (Boolean) -> Unit
) {
    // Seeded again whenever call changes, so the switch shows the status the server holds. A null
    // callRecordingEnabled counts as off.
    val checkedState = remember(call) { mutableStateOf(call.callRecordingEnabled == true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.degree_plan_background))
            .padding(horizontal = WGU_DIMEN_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.call_recording_privacy_title),
            style = moreTitle,
            modifier = Modifier
                .padding(vertical = WGU_DIMEN_24)
                .testTag("privacy_policy_title")
        )
        // The link phrase and its URL come from separate string resources, and the phrase has to
        // appear inside the message text for the link to land on it.
        Text(
            text = stringResource(id = R.string.call_recording_privacy_message)
                .makePartOfTextClickable(
                    stringResource(id = R.string.call_recording_privacy_message_link_text),
                    link = stringResource(id = R.string.call_recording_privacy_message_link_url)
                ),
            style = privacyText,
            modifier = Modifier.testTag("privacy_policy_description")
        )
        Text(
            text = stringResource(id = R.string.call_recording_message_title),
            style = moreTitle,
            modifier = Modifier
                .padding(vertical = WGU_DIMEN_24)
                .testTag("privacy_policy_call")
        )
        Text(
            text = stringResource(id = R.string.privacy_policy_details),
            style = privacyText,
            modifier = Modifier.testTag("privacy_policy_description_call")
        )
        Text(
            text = stringResource(id = R.string.outbound_calls),
            style = moreTitle,
            modifier = Modifier
                .padding(vertical = WGU_DIMEN_24)
                .testTag("privacy_outbound_calls")
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label matching the switch position is bold: with checkedState false, the No
            // label uses privacyTextBold and the Yes label privacyText, and the reverse when it is
            // true.
            Text(
                text = stringResource(id = R.string.global_no),
                modifier = Modifier.padding(end = WGU_DIMEN_10),
                style = if (!checkedState.value) privacyTextBold else privacyText
            )
            // The toggle passes the new value to onClick; the switch moves only once the server has
            // taken it and call changes.
            Switch(
                checked = checkedState.value,
                onCheckedChange = {
                    onClick(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = WGU_Principal_Color,
                    checkedTrackColor = WGU_BLUE_GRAY,
                    uncheckedThumbColor = WGU_Color_White,
                    checkedBorderColor = WGU_Principal_Color,
                    uncheckedTrackColor = WGU_COLOR_DISABLED
                )
            )
            Text(
                text = stringResource(id = R.string.global_yes),
                modifier = Modifier.padding(start = WGU_DIMEN_10),
                style = if (checkedState.value) privacyTextBold else privacyText
            )
        }
    }
}

/**
 * Builds an [AnnotatedString] in which the first occurrence of [linkText] opens [link].
 */
fun String.makePartOfTextClickable(
    linkText: String,
    isUnderlined: Boolean = true,
    link: String,
): AnnotatedString {
    // Only the first occurrence is linked; for "Read our policy." with linkText "policy",
    // startIndex is 9 and endIndex is 15.
    val startIndex = this.indexOf(linkText)
    val endIndex = startIndex + linkText.length

    return buildAnnotatedString {
        // Text before the phrase is appended plain, "Read our " in that example.
        append(this@makePartOfTextClickable.substring(0, startIndex))

        // withLink attaches a LinkAnnotation.Url to the phrase, so Text makes just that span
        // tappable and opens link when it is tapped.
        withLink(
            LinkAnnotation.Url(
                link
            )
        ) {
            // The style sits inside the link, so colour and underline apply only to the phrase;
            // with isUnderlined false it keeps the colour without an underline.
            withStyle(
                style = SpanStyle(
                    color = WGU_Course_Card,
                    textDecoration = if (isUnderlined) TextDecoration.Underline else TextDecoration.None
                )
            ) {
                append(this@makePartOfTextClickable.substring(startIndex, endIndex))
            }
        }

        // The rest from endIndex onward, "." in the example, is appended plain, so the three
        // pieces together reproduce the receiver unchanged; an empty linkText gives startIndex 0
        // and a zero-length link.
        append(this@makePartOfTextClickable.substring(endIndex))
    }
}
