package edu.welvedor.students.mvvm.landing.views

/**
 * Tag strings the UI tests use to find each part of the mentor card.
 */
object MentorCard{

  const val MENTOR_NAME_TEST_TAG = "mentorName"
  const val MENTOR_TITLE_TEST_TAG = "mentorTitle"
  const val MENTOR_AVATAR_TEST_TAG = "mentorAvatar"

}
