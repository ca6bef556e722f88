/*
 * Builds named analytics events, some with property maps, and sends each one through logEvent to
 * uxCamSaveEvent as a properties log event. Each helper fills a new HashMap under fixed keys and
 * picks a fixed or caller-given event name. The helpers without properties pass only the name and
 * use the empty-map default. logEvent is the single gate: it drops an event whose name is null or
 * when the switch is off.
 */
package edu.welvedor.students.android.utility

import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import kotlin.jvm.JvmStatic

/**
 * Log events using Ux Cam
 */
object EventLogger {

    /**
     * Compares two fixed literals, so this is always true and every non-null event name is sent.
     */
    private val ALLOW_UXCAM_EVENTS = "prod" != "mock"

    @JvmStatic
    fun dontShowMeAgainOnLRDialog(rating: String?) {
        val properties = HashMap<String, Any?>()
        properties["Mobile Friendly Rating"] = rating
        logEvent("LR Don't Show Me Again", properties)
    }

    @JvmStatic
    fun directedToTaskstreamFromAssessments() {
        val properties = HashMap<String, Any?>()
        properties["from"] = "Assessments"
        logEvent("Directed to Taskstream", properties)
    }

    fun callingMentor(mentorName: String?, courseTitle: String?, courseCode: String?) {
        val properties = HashMap<String, Any?>()
        // Null arguments are skipped here, so the key is left out of the map rather than stored
        // with a null value.
        mentorName?.let {
            properties["mentor name"] = mentorName
        }
        courseTitle?.let {
            properties["course title"] = courseTitle
        }
        courseCode?.let {
            properties["course code"] = courseCode
        }
        logEvent("Calling Mentor", properties)
    }

    fun emailingMentor(mentorName: String?, courseTitle: String?, courseCode: String?) {
        val properties = HashMap<String, Any?>()
        mentorName?.let {
            properties["mentor name"] = mentorName
        }
        courseTitle?.let {
            properties["course title"] = courseTitle
        }
        courseCode?.let {
            properties["course code"] = courseCode
        }
        logEvent("Email Mentor", properties)
    }

    fun downloadingCOSPDF(courseVersion: String?, courseCode: String?) {
        val properties = HashMap<String, Any?>()
        // Unlike the mentor events, these keys are always put, even when the value is null.
        properties["courseVersion"] = courseVersion
        properties["courseCode"] = courseCode
        logEvent("Downloading COS PDF", properties)
    }

    @JvmStatic
    fun viewingCOS(isCosB: Boolean, courseVersion: String?, courseCode: String?) {
        val properties = HashMap<String, Any?>()
        properties["courseVersion"] = courseVersion
        properties["courseCode"] = courseCode
        // Chooses the type from the flag, e.g. isCosB = false gives "COS-A".
        properties["type"] = if (isCosB) "COS-B" else "COS-A"
        logEvent("Viewing COS", properties)
    }

    @JvmStatic
    fun logEvent(eventName: String?, properties: Map<String, Any?> = HashMap()) {
        // A null name, such as one passed through viewedCpt, is dropped without any log.
        if (ALLOW_UXCAM_EVENTS && eventName != null) {
            // toMutableMap passes on a copy, not the caller's map. The cast only changes the
            // static type, so null values such as a missing courseCode stay in the map.
            uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, eventName, properties.toMutableMap() as MutableMap<String, Any>)
        }
    }

    @JvmStatic
    fun logEventDynamic(eventName: String?, properties: Map<String, Any?>) {
        // Forwards unchanged to logEvent, with the same null-name rule.
        logEvent(eventName, properties)
    }

    fun skippingAppTour() {
        logEvent("Skipping App Tour")
    }

    fun viewingProgramProgress() {
        logEvent("Viewing Program Progress")
    }

    fun viewedCpt(eventName: String?) {
        // The caller supplies the whole event name.
        logEvent(eventName)
    }

    fun viewedPlg(eventName: String?) {
        logEvent(eventName)
    }

    fun changedPassword() {
        logEvent("Changed Password")
    }

    @JvmStatic
    fun preassessmentMessage(eventName: String?) {
        logEvent(eventName)
    }

    @JvmStatic
    fun viewingV3CoachingReport() {
        logEvent("Viewing V3 Coaching Report")
    }

    @JvmStatic
    fun enrollingInCohort() {
        logEvent("Enrolling In Cohort")
    }

    @JvmStatic
    fun unenrollingCohort() {
        logEvent("Unenrolling Cohort")
    }

    @JvmStatic
    fun preassessmentTakeNow() {
        logEvent("Preassessment Take Now")
    }

    fun alumniCenterLinkClicked(linkName:String) {
        // Builds the name from the link, e.g. "Library" gives "Visit Library".
        logEvent("Visit $linkName")
    }
}
