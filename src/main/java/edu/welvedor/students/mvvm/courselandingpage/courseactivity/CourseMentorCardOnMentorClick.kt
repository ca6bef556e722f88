/*
 * Navigates from FragmentCosA to the faculty profile, passing the mentor card's info, when the
 * card is tapped.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.navigation.fragment.findNavController
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel

internal class CourseMentorCardOnMentorClick(
  private val model: MentorCardViewModel,
  private val fragment: FragmentCosA,
) : Function0<Unit> {
  override fun invoke() {
    // If both title and subtitle are empty, nothing happens; either one non-empty is enough to
    // navigate.
    if (model.subtitle.isNotEmpty() || model.title.isNotEmpty()) {
      val directions =
        FragmentCosADirections.actionFragmentCosAToFragmentFacultyProfile(
          mentorCardInfo = model.mentorCardInfo,
          isInCosaPage = true,
        )
      fragment.findNavController().navigate(directions)
    }
  }
}
