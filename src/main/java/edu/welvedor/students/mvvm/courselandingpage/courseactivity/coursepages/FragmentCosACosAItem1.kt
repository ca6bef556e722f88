package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities.navigation.ActivitiesNavigation

internal class FragmentCosACosAItem1(
    private val fragment: FragmentCosA
) : Function1<ActivitiesNavigation, Unit> {
    override fun invoke(it: ActivitiesNavigation) {
        fragment.goToSubjects(it)
    }
}
