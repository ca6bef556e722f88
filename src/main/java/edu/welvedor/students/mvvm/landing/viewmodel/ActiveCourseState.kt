/*
 * Three outcomes of loading active courses: Loading, Error, or Success holding the list.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

sealed class ActiveCourseState {
    data class Success(val activeCourse: List<ActiveCourse>) : ActiveCourseState()
    data object Loading : ActiveCourseState()
    data object Error : ActiveCourseState()
}
