/*
 * Composes the support page of an assessment task: a title, an optional instructor card, a
 * resources heading with subtitle, and a bordered tile that opens the academic coaching center in
 * a web view. SupportPage lays everything out top to bottom. For the avatar it uses
 * AvatarInitialsComponent when no image string is given and AvatarImageComponent with a Coil
 * painter otherwise. Taps on the instructor card go to the caller's goToDetails lambda. Taps on
 * the tile go through goToStudyCenters to WebViewComponentActivity.startForUrl. No state is held
 * here; every string comes from parameters or resources read during composition.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.cardPrincipalNameTextStyle
import edu.welvedor.students.android.theme.courseNameTextStyle
import edu.welvedor.students.android.theme.regularTextStyle
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Stacks all content from the top-start corner in one column, padded on the sides and top but not
 * at the bottom, so the last tile sits flush with the column's lower edge.
 */
@Composable
fun SupportPage(
    instructorName: String,
    instructorImage: String,
    courseName: String,
    goToDetails: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_16,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_0
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.assessment_support_title),
            style = regularTextStyle
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_32))

        // The card and its trailing spacer are shown only for a non-empty instructorName. An empty
        // name hides the whole block, course name included, and the Resources heading then follows
        // the first spacer directly.
        if (instructorName.isNotEmpty()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { goToDetails() },
                shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
                elevation = 5.dp
            ) {
                Row(
                    modifier = Modifier
                        .padding(
                            start = WGU_DIMEN_12,
                            top = WGU_DIMEN_8,
                            end = WGU_DIMEN_12,
                            bottom = WGU_DIMEN_8
                        ),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // Icon
                    if (instructorImage == emptyString()) {
                        // Only an image string equal to emptyString() falls back to initials built
                        // from the name; any other value is handed to Coil for loading.
                        AvatarInitialsComponent(instructorName)
                    } else {
                        // rememberAsyncImagePainter keeps the painter across recompositions for
                        // the same string, so loading restarts only when instructorImage changes.
                        AvatarImageComponent(instructorImage = rememberAsyncImagePainter(instructorImage))
                    }

                    // Instructor name and course name
                    Column(
                        modifier = Modifier
                            .padding(start = WGU_DIMEN_16, top = WGU_DIMEN_0, end = WGU_DIMEN_0, bottom = WGU_DIMEN_0)
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name and course name are stacked in a column that is centered
                        // vertically against the avatar through align, so the two lines stay
                        // balanced beside it.
                        Text(
                            text = instructorName,
                            style = cardPrincipalNameTextStyle
                        )

                        Text(text = courseName, style = courseNameTextStyle)
                    }
                }
            }
            // This spacer lives inside the if so that hiding the card does not leave two gaps
            // stacked before the Resources heading.
            Spacer(modifier = Modifier.height(WGU_DIMEN_32))
        }
        // This heading builds its own TextStyle instead of a shared one: palette black, the
        // PAPA_BEAR size and the bold face read from LocalWGUFont during composition.
        Text(
            text = stringResource(id = R.string.resources),
            style = TextStyle(
                color = colorResource(id = R.color.palette_black),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.bold
            )
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_16))

        Text(
            text = stringResource(id = R.string.assessment_support_resources_subTitle),
            style = regularTextStyle
        )

        Spacer(modifier = Modifier.height(WGU_DIMEN_24))

        // The URL and context are read here because stringResource and LocalContext.current only
        // work during composition. The click lambda captures them, since it later runs outside
        // composition where neither can be read.
        val url = stringResource(id = R.string.academic_coaching_center_url)

        val context = LocalContext.current

        // The whole tile forwards a tap to goToStudyCenters with the captured context and URL.
        AcademicCoachingCenter(onClick = { goToStudyCenters(context, url) })

    }
}

/**
 * Delegates to WebViewComponentActivity.startForUrl, which needs a Context to start the web view
 * screen.
 */
private fun goToStudyCenters(context: Context, urlCenter: String) {
    WebViewComponentActivity.startForUrl(context, urlCenter)
}

/**
 * Fills a fixed-size box with the given painter, over a white circular background.
 * contentDescription is null, so accessibility services treat the image as decorative; the name
 * shown beside it carries the meaning.
 */
@Composable
fun AvatarImageComponent(instructorImage: Painter) {
    Box(
        modifier = Modifier
            .size(WGU_DIMEN_56)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = instructorImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * Draws a rounded, bordered tile whose entire area is clickable and runs onClick on a tap. Its
 * logo and label row is padded more vertically than horizontally.
 */
@Composable
private fun AcademicCoachingCenter(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = WGU_DIMEN_1,
                color = WGU_Color_Black,
                shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8))
            )
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {

        Row(modifier = Modifier
            .padding(
                start = WGU_DIMEN_16,
                top = WGU_DIMEN_22,
                end = WGU_DIMEN_16,
                bottom = WGU_DIMEN_22
            ),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Academic Coaching Center Logo
            Box(
                modifier = Modifier
                    .size(WGU_DIMEN_32)
                    .background(WGU_Color_White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The logo is a vector drawable centered inside a small white circular box.
                Image(
                    imageVector = ImageVector.vectorResource(
                        R.drawable.writing_center),
                    contentDescription = "Aa"
                )
            }

            // Academic Coaching Center text
            Column(
                modifier = Modifier
                    .padding(start = WGU_DIMEN_16, top = WGU_DIMEN_0, end = WGU_DIMEN_0, bottom = WGU_DIMEN_0)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The explicit color argument takes precedence over any color in
                // cardPrincipalNameTextStyle, so this label uses the course card border color
                // while keeping the rest of that style.
                Text(
                    text = stringResource(id = R.string.academic_coaching_center),
                    color = WGU_Border_Course_Card,
                    style = cardPrincipalNameTextStyle
                )
            }
        }
    }
}
