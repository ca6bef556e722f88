/*
 * Posts locally queued academic activity events to the API and clears each accepted one from the
 * DAO. Both public methods load events and pass them to the private invoke, which publishes them
 * one at a time; a success marks, logs and deletes the event, and a failure logs the error. The
 * Boolean result is true only when every loaded event was published.
 */
package edu.welvedor.students.mvvm.sync

import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.programplanning.toPublishEventRequest
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.academicActivity.AcademicActivityApi
import timber.log.Timber
import javax.inject.Inject

class SyncAcademicActivityPostCall @Inject constructor(
  private val academicActivityApi: AcademicActivityApi,
  private val dao: AcademicActivityEventDao,
) {

  suspend fun syncAllUnSyncedEvents(): Boolean {
    val allEvents = dao.getUnsyncedEvents()
    Timber.d("Invoke syncAllUnSyncedEvents sync %d", allEvents.size)
    // The count analytics event is sent only when at least one unsynced event exists; an empty
    // list still goes to invoke, which returns true.
    if (allEvents.isNotEmpty()) {
      uxCamSaveEvent(
        uxCamEvent = UxCamEvent.SINGLE_LOG_EVENT,
        trackInfo = AnalyticsEvent.ACADEMIC_ACTIVITY_UNSYNCED_COUNT.value,
      )
    }
    return invoke(allEvents)
  }

  suspend fun syncEvent(eventId: Long): Boolean {
    // An unknown id yields false without any network call.
    return dao.getEventById(eventId)?.let { unsyncEvent ->
      Timber.d("Invoke Event sync")
      invoke(listOf(unsyncEvent))
    } ?: false
  }

  // Publishes the events in order; stops at the first failure and returns false.
  private suspend operator fun invoke(unsyncedEvents: List<AcademicActivityEvent>): Boolean {
    for (event in unsyncedEvents) {
      val publishEventResult = academicActivityApi.publishEvent(
        pidm = event.pidm,
        topic = event.topic,
        application = "mobile.android",
        publishEventRequest = event.toPublishEventRequest(),
      )

      when (publishEventResult) {
        is ResultNetwork.Success -> {
          dao.markEventAsSynced(event.id)
          Timber.d("Event has marked as synced")
          uxCamSaveEvent(
            uxCamEvent = UxCamEvent.PROPERTIES_LOG_EVENT,
            trackInfo = AnalyticsEvent.ACADEMIC_ACTIVITY_SUCCESS.value,
            properties = hashMapOf<String, Any>("topic" to event.topic),
          )
          dao.deleteEvent(event.id)
          Timber.d("Event has deleted")
        }
        is ResultNetwork.FatalError, is ResultNetwork.Error -> {
          // The message comes from a FatalError's error, else from an Error's nested exception,
          // else from the fixed fallback, so the analytics property is never null.
          val exceptionMessage = (publishEventResult as? ResultNetwork.FatalError)?.error?.message
            ?: (publishEventResult as? ResultNetwork.Error)?.error?.exception?.message
            ?: "Unknown error"
          uxCamSaveEvent(
            uxCamEvent = UxCamEvent.PROPERTIES_LOG_EVENT,
            trackInfo = AnalyticsEvent.ACADEMIC_ACTIVITY_FAILURE.value,
            properties = hashMapOf<String, Any>("error" to exceptionMessage),
          )
          // Events after the failing one stay untouched, so in a list of three where the second
          // fails, only the first is deleted.
          return false
        }
      }
    }
    return true
  }
}
