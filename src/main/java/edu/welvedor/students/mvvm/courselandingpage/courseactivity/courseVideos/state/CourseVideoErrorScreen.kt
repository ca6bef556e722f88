/*
 * Renders a full-screen error state for course videos: a centered column with an optional
 * illustration, a bold title, a description and an optional support link. The composable reads the
 * context once during composition and passes it to a private helper when the link is clicked. The
 * helper opens the fixed support page in the in-app web view activity. A preview composable shows
 * the screen with the connection-issue illustration and no link.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_72
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER

/**
 * Fixed destination for the support link; the composable's technicalSupport argument does not
 * change which page opens.
 */
private const val TECHNICAL_SUPPORT = "https://support.example/it-service-desk"
@Composable
fun CourseVideoErrorScreen(
    title: String,
    description: String,
    @DrawableRes image: Int? = null,
    technicalSupport: String? = null
) {
    // Read here because LocalContext can only be accessed during composition, while the click
    // lambda below runs later, outside composition.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.degree_plan_background)),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // When image is null the column starts directly with the title. Whatever drawable is
            // passed, its accessibility text is always the network error string.
            image?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = stringResource(R.string.network_error_message),
                    modifier = Modifier
                        .testTag("course_video_screen_image")
                        .padding(start = WGU_DIMEN_72, end = WGU_DIMEN_72),
                )
            }
            Text(
                text = title,
                modifier = Modifier
                    .testTag("course_video_error_title")
                    .padding(
                        start = WGU_DIMEN_32,
                        end = WGU_DIMEN_32,
                        bottom = WGU_DIMEN_16
                    ),
                color = colorResource(R.color.wgu_jet),
                fontSize = WGU_GORDILOCK,
                fontFamily = LocalWGUFont.current.bold,
                textAlign = TextAlign.Center
            )
            // Left-aligned, unlike the centered title, with larger bottom padding that separates
            // it from the support link.
            Text(
                text = description,
                modifier = Modifier
                    .testTag("course_video_error_description")
                    .padding(
                        start = WGU_DIMEN_32,
                        end = WGU_DIMEN_32,
                        bottom = WGU_DIMEN_40
                    ),
                color = colorResource(R.color.wgu_jet),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.regular,
                textAlign = TextAlign.Left
            )
            // Only whether technicalSupport is null matters: any non-null value shows the link,
            // and the string itself is never read.
            technicalSupport?.let {
                // The click handler ignores the character offset it receives, so a tap anywhere on
                // the text opens support.
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.technical_support)),
                    modifier = Modifier.testTag("course_video_technical_support"),
                    style = TextStyle(
                        color = colorResource(R.color.secondary_500),
                        fontSize = WGU_TICKER,
                        fontFamily = LocalWGUFont.current.bold
                    ),
                    onClick = {
                        goToTechnicalSupport(context)
                    })
            }
        }
    }
}

/**
 * Hands the context captured during composition to the web view activity's starter, always with
 * the constant support address.
 */
private fun goToTechnicalSupport(context: Context) {
    WebViewComponentActivity.startForUrl(
        context,
        TECHNICAL_SUPPORT
    )
}

@Preview
@Composable
fun showCourseVideo() {
    // technicalSupport is null here, so the preview shows the image, title and description but
    // never the support link.
    CourseVideoErrorScreen(
        title = stringResource(R.string.course_video_error_title),
        description = stringResource(R.string.course_video_error_description),
        image = R.drawable.connection_issues_image,
        technicalSupport = null
    )
}
