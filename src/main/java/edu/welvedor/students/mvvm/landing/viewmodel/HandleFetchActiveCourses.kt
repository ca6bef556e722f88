/*
 * Maps a degree plan fetch result onto the landing view model's state. On success it picks the
 * current non-transfer term and stores it in the full term state. Error and progress update the
 * active course list state, and an error also marks the current term as failed.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.landing.state.FullTermState
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlinx.coroutines.flow.update

suspend fun handleFetchActiveCourses(
    response: ResultRepository<FullDegreePlanData>,
    model: LandingViewModel
) {
    when (response) {
        is ResultRepository.Success -> {
            // A success that carries no data is handled as an error.
            val data = response.data ?: run {
                model._activeCourseList.value = ActiveCourseState.Error
                return
            }
            val terms =
                data.terms?.filter { it.termEntity.transferTerm == false } ?: run {
                    model._activeCourseList.value = ActiveCourseState.Error
                    return
                }
            val firstTerm =
                terms.find { it.termEntity.current == true } ?: run {
                    model._activeCourseList.value = ActiveCourseState.Error
                    return
                }
            model.analyticsRepository.logEvent(
                "landing_active_courses_success",
                mapOf("first_term" to firstTerm.toString())
            )
            model._fullTermState.update { activeTermState ->
                activeTermState.copy(
                    fullTerm = firstTerm
                )
            }
        }
        is ResultRepository.Error -> {
            model.analyticsRepository.logEvent(
                "landing_active_courses_failure",
                mapOf(
                    "error" to response.error.toString(),
                    "http_code" to response.httpErrorCode.toString()
                )
            )
            model._activeCourseList.value = ActiveCourseState.Error
            model.currentTerm.value = ProgramProgressState.Error
        }
        is ResultRepository.Progress -> {
            model._activeCourseList.value = ActiveCourseState.Loading
        }
    }
}
