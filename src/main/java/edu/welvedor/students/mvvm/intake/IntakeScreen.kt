/*
 * Stateless intake layout: a calendar image, a bold heading, a body paragraph and a portal button
 * stacked in a column centred on the screen. It holds no state and takes its only action, the
 * button click, from the caller, so navigation stays in the activity. Each element carries a test
 * tag for UI tests.
 */
package edu.welvedor.students.mvvm.intake

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.mvvm.login.components.RoundedCornerButtonWithText

@Composable
fun IntakeScreen(
    onGotToStudentPortalClicked: () -> Unit
) {
    // The Box fills the screen and centres the column both ways, while the Column itself only
    // centres its children horizontally.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.calendar_image),
                contentDescription = stringResource(id = R.string.calendar_image),
                modifier = Modifier.testTag("calendar")
            )

            // Centred heading with 16 padding on every side, which also gives the gap above the
            // body text.
            Text(
                text = stringResource(id = R.string.available_soon),
                modifier = Modifier
                    .testTag("greeting_header")
                    .padding(WGU_DIMEN_16),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_GORDILOCK,
                fontFamily = LocalWGUFont.current.bold,
                textAlign = TextAlign.Center
            )

            // Top padding is zero because the heading's bottom padding already leaves 16 between
            // them; sides use 24 and the text is left-aligned, unlike the heading.
            Text(
                text = stringResource(id = R.string.intake_greeting_text),
                modifier = Modifier
                    .testTag("greeting_intake")
                    .padding(
                        start = WGU_DIMEN_24,
                        top = WGU_DIMEN_0,
                        end = WGU_DIMEN_24,
                        bottom = WGU_DIMEN_16
                    ),
                color = colorResource(id = R.color.wgu_jet),
                fontSize = 18.sp,
                fontFamily = LocalWGUFont.current.regular,
                textAlign = TextAlign.Left
            )

            // Padding comes after testTag in the chain, so the tagged node's bounds include the
            // 24/16 padding around the button.
            RoundedCornerButtonWithText(
                stringResource(id = R.string.go_to_student_portal),
                Modifier
                    .wrapContentSize()
                    .testTag("go_to_portal")
                    .padding(
                        start = WGU_DIMEN_24,
                        top = WGU_DIMEN_0,
                        end = WGU_DIMEN_24,
                        bottom = WGU_DIMEN_16
                    ),
                onClick = onGotToStudentPortalClicked
            )
        }
    }
}
