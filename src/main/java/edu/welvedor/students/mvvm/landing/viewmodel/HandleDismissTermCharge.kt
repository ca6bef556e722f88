/*
 * Reacts to the result of dismissing a term charge. Only success is acted on, by recording a UX
 * event and fetching the term charge notification again; progress and error are ignored.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent

suspend fun handleDismissTermCharge(
    result: ResultRepository<Unit>,
    model: LandingViewModel
) {
    when (result) {
        is ResultRepository.Success -> {
            uxCamSaveEvent(UxCamEvent.SINGLE_LOG_EVENT, "dismissTermCharge")
            model.fetchTermChargeNotification()
        }
        is ResultRepository.Progress -> {
        }
        else -> {
        }
    }
}
