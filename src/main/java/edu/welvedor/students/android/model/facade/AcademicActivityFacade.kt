/*
 * Publishes student academic activity events two ways: posts each event to the program planning
 * service in the background, and logs the same payload to UXCam as JSON. The overload and the
 * generic helpers fill the fields they lack with "NA" and all funnel into the first
 * publishAcademicEvent. That method builds the DTO and stamps it with the current UTC time. The
 * generic helpers take the pidm from SessionManager, either the spoofed one or the user's own.
 */
package edu.welvedor.students.android.model.facade

import com.google.gson.Gson
import com.uxcam.UXCam

import edu.welvedor.students.android.model.dto.academic.activity.PublishEventDTO
import edu.welvedor.students.android.network.services.AcademicActivityService
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AcademicActivityFacade {
    @JvmStatic
    fun publishAcademicEvent(
        pidm: String,
        courseCode: String?,
        termCode: String?,
        courseTitle: String?,
        topic: AcademicActivityService.TOPIC,
        assessmentCode: String?,
        vitalSourceData: String?,
        sectionName: String?,
        nameOfResource: String?,
        result: String?,
        courseVersionId: String?
    ) {
        // The timestamp is taken when the event is published, not passed in by callers, so the
        // overload's timestamp argument never reaches the DTO.
        val utcTimeStamp: String = WGUTimeUnit.getUtcTime()

        val eventDTO = PublishEventDTO(
            pidm, courseCode, utcTimeStamp,
            termCode, courseTitle, assessmentCode, vitalSourceData,
            sectionName, nameOfResource, result, courseVersionId)

            // The post is enqueued, so this method returns before it completes; callers learn
            // nothing of success or failure, and the UXCam log below runs either way.
            ServiceProvider.programPlanningService
                .postPublishEvent(pidm, topic.description, eventDTO)
                .enqueue(
                    object: Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            // Failures are ignored.
                        }
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            // The response is ignored.
                        }
                    }
                )


        // UXCam
        val eventJson = Gson().toJson(eventDTO)
        // UXCam gets the topic description as the event name, the same string sent as the post's
        // topic; the DTO goes through Gson into a JSONObject so its fields become event
        // properties.
        UXCam.logEvent(topic.description, JSONObject(eventJson))
    }

    /**
     * The assessment screens' form: the objective goes in as section and item, the assessment
     * state as result. The event has no field for the objective type or the score, and takes its
     * own timestamp.
     */
    @JvmStatic
    fun publishAcademicEvent(
        pidm: String, courseCode: String?, termCode: String?, courseTitle: String?, topic: AcademicActivityService.TOPIC,
        timestamp: String?, assessmentCode: String?, objectiveCode: String?, objectiveText: String?, objectiveType: String?,
        assessmentState: String?, assessmentScore: String?, courseVersionId: String?
    ) = publishAcademicEvent(pidm, courseCode, termCode, courseTitle, topic, assessmentCode, "NA",
        objectiveCode, objectiveText, assessmentState, courseVersionId)

    @JvmStatic
    fun publishSpoofAcademicEvent(topic: AcademicActivityService.TOPIC) {
        // Uses the spoofed pidm from the session rather than the signed-in user's own.
        publishGenericAcademicEvent(SessionManager.getSpoofedPidm(), topic)
    }

    @JvmStatic
    fun publishDefaultAcademicEvent(topic: AcademicActivityService.TOPIC) {
        publishGenericAcademicEvent(SessionManager.getPidm(), topic)
    }

    private fun publishGenericAcademicEvent(
        pidm: String,
        topic: AcademicActivityService.TOPIC
    ) {
        // All nine optional fields are sent as the string "NA" rather than null.
        publishAcademicEvent(pidm, "NA", "NA", "NA", topic,
            "NA", "NA", "NA",
            "NA", "NA", "NA")
    }

}
