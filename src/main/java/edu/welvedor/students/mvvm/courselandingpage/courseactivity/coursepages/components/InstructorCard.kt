/*
 * Renders a full-width, bordered card for an instructor that the user can tap. On the left is a
 * circular avatar, loaded from the given image request, or AvatarInitialsComponent when no request
 * is passed. On the right, a column shows the instructor's name, but only when it is not blank,
 * and then the course name. Only onClick has no default, so every caller must supply the tap
 * action.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_Border_White
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.instructorCardTitleTextStyle
import edu.welvedor.students.android.theme.regularTextStyleBold
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.AvatarInitialsComponent
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * The caller's modifier comes first and is then extended, so outer modifiers such as padding from
 * the caller apply outside the card's own sizing and click area.
 */
@Composable
fun InstructorCardComponent(
    modifier: Modifier = Modifier,
    instructorName: String = emptyString(),
    request: ImageRequest? = null,
    courseName: String = emptyString(),
    onClick: () -> Unit
) {
    // The clickable modifier sits on the card itself, so a tap anywhere inside the border fires
    // onClick, including on the avatar and the text.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .wrapContentHeight(),
        shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
        border = BorderStroke(WGU_DIMEN_1, WGU_Color_Border_White)
    ) {
        Row(modifier = Modifier.padding(
            start = WGU_DIMEN_12,
            end = WGU_DIMEN_12,
            top = WGU_DIMEN_8,
            bottom = WGU_DIMEN_8
        )) {
            // The let block returns the Unit result of AsyncImage, which is not null, so the elvis
            // fallback to AvatarInitialsComponent runs only when request itself is null.
            request?.let {
                // Clipping comes before the 56 size, and Crop fills the square before the circle
                // is applied. The placeholder and error use the same default drawable, so a
                // loading image and a failed image look alike.
                AsyncImage(
                    model = request,
                    contentDescription = stringResource(id = R.string.mentor_card_content_description),
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(WGU_DIMEN_56)
                        .testTag("instructor_avatar"),
                    placeholder = painterResource(id = R.drawable.default_photo_avatar),
                    error = painterResource(id = R.drawable.default_photo_avatar),
                    contentScale = ContentScale.Crop
                )
            } ?: AvatarInitialsComponent(instructorName)
            // Vertical centering keeps the text aligned with the 56-tall avatar, whether there are
            // one or two lines of text.
            Column(
                modifier = Modifier
                    .padding(start = WGU_DIMEN_16)
                    .align(alignment = Alignment.CenterVertically),
            ) {
                // A blank name is omitted rather than shown as an empty bold line, which leaves
                // the course name alone in the column.
                if (instructorName.isNotBlank()) {
                    Text(
                        text = instructorName,
                        style = regularTextStyleBold
                    )
                }
                // The course name is always emitted, even when it is blank.
                Text(
                    text = courseName,
                    style = instructorCardTitleTextStyle
                )
            }
        }
    }
}
