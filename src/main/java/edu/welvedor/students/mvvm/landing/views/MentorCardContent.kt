/*
 * Emits the mentor card's four children: two background images, the avatar and a title column.
 * Each carries a layoutId that MentorCardConstraintSet uses to position it, and this composable
 * sets no positions of its own. The text and the avatar image request come from
 * MentorCardViewModel, and test tags let UI tests find the avatar, title and subtitle nodes.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel

@Composable
internal fun MentorCardContent(mentorCardViewModel: MentorCardViewModel) {
    // FillBounds stretches the drawable to the size that the "top" constraint gives it, 42dp high
    // and filling to the parent's end, without keeping its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.mentor_profile_top_center),
        contentDescription = stringResource(
            R.string.top_background_card_content_description
        ),
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .layoutId("top"),
    )
    // FillBounds stretches this drawable to the fixed 90 by 84 dp box set by
    // LeftBackgroundConstraint.
    Image(
        painter = painterResource(id = R.drawable.curved_background_top_left),
        contentDescription = stringResource(R.string.left_background_card_content_description),
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .layoutId("left")
    )
    // Coil draws the default avatar while the request loads and again if it fails; Crop fills the
    // 65dp square before the circular clip, so the photo covers the whole circle.
    AsyncImage(
        model = mentorCardViewModel.imageRequest,
        placeholder = painterResource(id = R.drawable.default_photo_avatar),
        error = painterResource(id = R.drawable.default_photo_avatar),
        contentDescription = stringResource(R.string.mentor_card_content_description),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .layoutId("avatar")
            .clip(CircleShape)
            .testTag(MENTOR_AVATAR)
    )
    // The "title" constraint gives this column a wrap-content width and a fixed height of
    // WGU_DIMEN_100, and the 4dp end padding is applied inside that box.
    Column(
        modifier = Modifier
            .layoutId("title")
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 4.dp,
                bottom = 0.dp
            )
    ) {
        Text(
            text = mentorCardViewModel.title,
            style = MaterialTheme.typography.h3,
            modifier = Modifier.testTag(MENTOR_TITLE)
        )
        // The 6dp top padding spaces the subtitle below the title; tests find this node by the
        // MENTOR_NAME tag.
        Text(
            text = mentorCardViewModel.subtitle,
            style = MaterialTheme.typography.h3,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 6.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .testTag(MENTOR_NAME)
        )
    }
}

/**
 * Tests must use these same strings to locate the tagged nodes.
 */
private const val MENTOR_AVATAR = "mentorAvatar"
private const val MENTOR_TITLE = "mentorTitle"
private const val MENTOR_NAME = "mentorName"
