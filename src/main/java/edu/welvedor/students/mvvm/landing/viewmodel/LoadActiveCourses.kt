/*
 * Builds the active course list for a term. Each active course goes through either the CosB or the
 * non-CosB lookup, and the collected results are published as a success.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.degreeplan.model.CourseState

suspend fun loadActiveCourses(
    firstTerm: FullTermData,
    model: LandingViewModel
) {
    val activeCourses = firstTerm.termCourse.filter {
        it.termCourseEntity.courseStatusCode == CourseState.Active
    }

    val list = ArrayList<ActiveCourse>()

    activeCourses.forEach { course ->
        val termCode = firstTerm.termEntity.termCode
        val result = if (course.termCourseEntity.isCosB)
            model.fetchCourseB(course, termCode)
        else
            model.setValueCourseA(course, termCode)
        // Courses whose lookup returns null are skipped, so if none remain the published list is
        // empty.
        if (result != null) list.add(result)
    }

    model._activeCourseList.value = ActiveCourseState.Success(list)
}
