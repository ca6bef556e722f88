/*
 * Adapts a callback that takes the activities navigation into a call to FragmentCosA's
 * goToSubjects.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation

internal class FragmentCosACosAItemClick(
    private val fragment: FragmentCosA
) : Function1<ActivitiesNavigation, Unit> {
    override fun invoke(actions: ActivitiesNavigation) {
        fragment.goToSubjects(actions)
    }
}
