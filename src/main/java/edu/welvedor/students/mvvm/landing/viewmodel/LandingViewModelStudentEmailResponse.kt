/*
 * Turns one repository result for the student's email request into the landing email state, and
 * logs a UxCam properties event when the request succeeds or fails.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.profile.entities.StudentEmailResponse
import kotlinx.coroutines.flow.update

internal suspend fun LandingViewModel.applyStudentEmailResponse(result: ResultRepository<StudentEmailResponse>) {
    when (result) {
        is ResultRepository.Success -> {
            // On success the response's toString text is logged under "response" before the state
            // takes the data.
            val value = AnalyticsEvent.EMAIL_RESPONSE_SUCCESS.value
            val properties = mutableMapOf<String, Any>("response" to result.data.toString())
            uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, value, properties)

            _emailResponseState.update {
                LandingState.Success(result.data)
            }
        }
        is ResultRepository.Error -> {
            // An error logs the error's toString text under "error" and exposes
            // LandingState.Error, which carries no details.
            val value = AnalyticsEvent.EMAIL_RESPONSE_ERROR.value
            val properties = mutableMapOf<String, Any>("error" to result.error.toString())
            uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, value, properties)

            _emailResponseState.update { LandingState.Error }
        }
        is ResultRepository.Progress -> {
            // Progress only switches to loading; no analytics event is sent.
            _emailResponseState.update { LandingState.Loading }
        }
    }
}
