/*
 * Builds the mentor card layout from four string ids that must match the layoutId values set in
 * MentorCardContent. The left background is placed first as the anchor for the top strip and
 * avatar, and the title follows the avatar.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.constraintlayout.compose.ConstraintSet

internal fun MentorCardConstraintSet() = ConstraintSet {
    val curvedLeft = createRefFor("left")
    val mentorProfileTop = createRefFor("top")
    val mentorCardAvatar = createRefFor("avatar")
    val mentorCardAvatarText = createRefFor("title")
    constrain(curvedLeft, LeftBackgroundConstraint)

    constrain(mentorProfileTop, TopBackgroundConstraint(curvedLeft))

    constrain(mentorCardAvatar, AvatarConstraint(curvedLeft))

    constrain(mentorCardAvatarText, TitleConstraint(mentorCardAvatar))
}
