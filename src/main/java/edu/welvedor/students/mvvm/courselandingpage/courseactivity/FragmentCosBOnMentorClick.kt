/*
 * Click handler for a mentor card that navigates from this fragment to the faculty profile screen,
 * passing the card's mentorCardInfo.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.navigation.fragment.findNavController
import edu.welvedor.students.mvvm.landing.viewmodel.MentorCardViewModel

internal class FragmentCosBOnMentorClick(
    private val model: MentorCardViewModel,
    private val fragment: FragmentCosB
) : Function0<Unit> {
    override fun invoke() {
        // Only open the faculty profile when the card has something to show.
        if (model.subtitle.isNotEmpty() || model.title.isNotEmpty()) {
            val action =
                FragmentCosBDirections.actionFragmentCosBToFragmentFacultyProfile(
                    model.mentorCardInfo,
                    true
                )
            // findNavController throws when the fragment is not inside a navigation host.
            fragment.findNavController()
                .navigate(action)
        }
    }
}
