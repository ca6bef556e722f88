/*
 * Turns the result of fetching one CosB course into an ActiveCourse for the landing screen. The
 * course is handed back through the latestCourse reference rather than as a return value, so the
 * caller reads latestCourse.element afterwards. That reference is only written on success.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.repository.ResultRepository
import kotlin.jvm.internal.Ref

suspend fun handleFetchCourseB(
    latestCourse: Ref.ObjectRef<ActiveCourse>,
    model: LandingViewModel,
    course: FullTermCourseData?,
    termCode: String?,
    response: ResultRepository<CosBCourseEntitiesInfo>
) {
    if (response is ResultRepository.Success) {
        val cosBCourse = response.data
        val codeForCourse = model.getDtcPrediction(course)
        // The sample account always checks a fixed course code for downloaded videos
        val hasDownloadedVideos =
            model.courseVideosRepository.hasDownloadedVideos(
                if (SessionManager.getUsername() == "sample_user") "D311" else course?.termCourseEntity?.courseCode.orEmpty()
            )
        latestCourse.element =
            ActiveCourse( true,
                cosBCourse,
                course,
                termCode,
                hasDownloadedVideos,
                codeForCourse
            )
        // The event payload is the string form of the course just built.
        model.analyticsRepository.logEvent(
            "landing_fetch_course_b_success",
            mapOf("latest_course" to latestCourse.element.toString())
        )
    } else if (response is ResultRepository.Error) {
        model.analyticsRepository.logEvent(
            "landing_fetch_course_b_failure",
            mapOf(
                "error" to response.error.toString(),
                "http_code" to response.httpErrorCode.toString()
            )
        )
        // An error marks the whole active course list as failed. Progress leaves both the list and
        // latestCourse untouched.
        model._activeCourseList.value = ActiveCourseState.Error
    }
}
