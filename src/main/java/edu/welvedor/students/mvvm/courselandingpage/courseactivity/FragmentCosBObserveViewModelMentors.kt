/*
 * Forwards each mentors list it receives to the activity view model, together with the course's
 * pamsCode.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.network.courseofstudy.entities.MentorResponse

internal class FragmentCosBObserveViewModelMentors(
    private val fragment: FragmentCosB,
    private val cosBEntitiesInfo: CosBCourseEntitiesInfo
) : Function1<List<MentorResponse>, Unit> {
    override fun invoke(mentors: List<MentorResponse>) {
        // The course comes from the cosBEntitiesInfo given at construction, while the mentors list
        // is whatever this call received.
        fragment.activityViewModel.getMentor(cosBEntitiesInfo.cosBCourseEntity.pamsCode, mentors)
    }
}
