/*
 * Fetches the iframe URL for an assessment on the Default dispatcher, first recording a TASKSTREAM
 * activity event. The outcome is wrapped in ResultRepository, so callers get Success or Error
 * rather than an exception.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.network.services.AcademicActivityService
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.utility.ResultRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TaskStreamFacadeV2 {
    suspend fun getTaskStreamUrl(
        pidm: String,
        courseCode: String,
        termCode: String,
        courseTitle: String,
        assessmentCode: String
    ): ResultRepository<String?> {
        return withContext(Dispatchers.Default) {
            try {
                // Publishing only enqueues the post and logs to UXCam, so the event goes out even
                // if the URL fetch below then fails. Any exception from either step is returned as
                // Error.
                AcademicActivityFacade.publishAcademicEvent(
                    pidm,
                    courseCode,
                    termCode,
                    courseTitle,
                    AcademicActivityService.TOPIC.TASKSTREAM,
                    assessmentCode,
                    "NA",
                    "NA",
                    "NA",
                    "NA",
                    "NA"
                )
                val iFrameUrl = GeneralService.fetchTaskstreamLti(pidm, assessmentCode)
                ResultRepository.Success(iFrameUrl)
            } catch (ex: Exception) {
                ResultRepository.Error(ex)
            }
        }
    }
}
