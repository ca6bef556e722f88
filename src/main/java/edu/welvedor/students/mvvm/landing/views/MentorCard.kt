/*
 * Draws a mentor as a full-width, 90dp-high bordered Material card that reports taps anywhere on
 * it through onMentorClick. A ConstraintSet places four children by layout id: the avatar, a
 * column to its right, and the top and title rows stacked inside that column. Its contents come
 * from MentorCardContent, which is handed the MentorCardViewModel. A themed preview builds the
 * card from a sample faculty member.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.request.ImageRequest
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.borderCard
import edu.welvedor.students.mvvm.db.model.mentor.FacultyEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel

/**
 * Keeps the test-tag strings under the MentorCard name; as const vals they are compile-time
 * constants.
 */
object MentorCard{

  const val MENTOR_NAME_TEST_TAG = "mentorName"
  const val MENTOR_TITLE_TEST_TAG = "mentorTitle"
  const val MENTOR_AVATAR_TEST_TAG = "mentorAvatar"

}

/**
 * Layout ids used by the ConstraintSet. A constraint only applies to a child whose layoutId equals
 * one of these strings; a child without a matching id gets no constraints from the set.
 */
private const val LEFT = "left"
private const val TOP = "top"
private const val TITLE = "title"
private const val AVATAR = "avatar"

/**
 * fillMaxWidth runs first and fixes the width, so size(90.dp) in effect only sets the height.
 * Because clickable sits on the Card itself, onMentorClick fires for a tap anywhere on the card.
 */
@Composable
fun MentorCard (mentorCardViewModel: MentorCardViewModel,
                onMentorClick: () -> Unit,
) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .size(90.dp)
                .clickable { onMentorClick() },
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(width = 1.dp, color = borderCard),
            elevation = 10.dp)
        {
            // Positions the avatar, the left column and the title/top rows by layout id
            val constraints = ConstraintSet {
                // Each reference is looked up by id string, so a typo here leaves that child
                // unplaced rather than failing.
                val avatarRef = createRefFor(AVATAR)
                val leftRef = createRefFor(LEFT)
                val titleRef = createRefFor(TITLE)
                val topRef = createRefFor(TOP)

                // The avatar sits 16dp in from the card's start edge and is centred vertically in
                // the 90dp height.
                constrain(avatarRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    centerVerticallyTo(parent)
                }
                // The left column hangs off the avatar's end. A wider avatar therefore pushes this
                // column, and everything aligned to it, further right.
                constrain(leftRef) {
                    start.linkTo(avatarRef.end, margin = 16.dp)
                    centerVerticallyTo(parent)
                }
                // The top row shares the left column's start edge and sits 16dp below the card's
                // top.
                constrain(topRef) {
                    start.linkTo(leftRef.start)
                    top.linkTo(parent.top, margin = 16.dp)
                }
                // The title row goes directly under the top row. The constraints are declarative,
                // so the order of the constrain blocks does not matter.
                constrain(titleRef) {
                    start.linkTo(leftRef.start)
                    top.linkTo(topRef.bottom)
                }
            }
            // Filling the width lets parent.start line up with the card's edge, so the 16dp
            // margins are measured from the card border.
            ConstraintLayout(constraintSet = constraints,
                modifier = Modifier.fillMaxWidth())
            {
                MentorCardContent(mentorCardViewModel)
            }
        }

}

@Preview
@Composable
fun MentorCardPreview() {
    // The card is wrapped in the app theme so MaterialTheme.shapes resolves to the app's shapes
    // rather than the defaults.
    MobileAndroidTheme { mentorCardPreviewContent() }
}

@Composable
private fun mentorCardPreviewContent() {
    // Sample data for the preview: the image request is built with no data, and the FacultyModel
    // gets null for its last two arguments.
    val faculty = FacultyEntity(firstName = "Jane", lastName = "Doe")
    MentorCard(
        MentorCardViewModel(faculty.fullName, "Program Mentor", ImageRequest.Builder(LocalContext.current).build(), FacultyModel(faculty, null, null)),
        onMentorClick = {}
    )
}
