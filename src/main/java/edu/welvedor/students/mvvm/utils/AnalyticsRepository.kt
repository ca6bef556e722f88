/*
 * Sets up Pendo and UXCam as soon as it is constructed, then sends each logged event to both.
 * Because setup happens in init, every later call runs after both SDKs are configured. Once UXCam
 * verifies its key, the current session and user recording links are copied into Crashlytics
 * custom keys so crash reports point to recordings.
 */
package edu.welvedor.students.mvvm.utils

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import edu.welvedor.students.Secrets
import sdk.pendo.io.Pendo

class AnalyticsRepository (application: Application, crashlytics: FirebaseCrashlytics, secrets: Secrets){

    init {
        Pendo.setup(application, secrets.getPendoKey(Secrets.packageName), null, null)
        val uxCamKey = secrets.getUxCamKeyProd(Secrets.packageName)

        val builder = UXConfig.Builder(uxCamKey)
            .enableAutomaticScreenNameTagging(true)
            .enableImprovedScreenCapture(true)
        UXCam.startWithConfiguration(builder.build())

        UXCam.addVerificationListener(object : OnVerificationListener {
            override fun onVerificationSuccess() {
                crashlytics.setCustomKey("UXCam: Session Recording link", UXCam.urlForCurrentSession())
                crashlytics.setCustomKey("UXCam: User Recordings link", UXCam.urlForCurrentUser())
            }

            // On failure nothing is recorded, so the Crashlytics recording keys stay unset for
            // that run.
            override fun onVerificationFailed(s: String) {
            }
        })
    }

    fun startSession(pidm: String? = null) {
        Pendo.startSession(pidm, null, null, null)
    }

    /**
     * Passes null as the visitor id, the same as calling startSession with no pidm.
     */
    fun resetSession() {
        Pendo.startSession(null, null, null, null)
    }

    /**
     * Sends the same name and properties to UXCam, then Pendo; properties may be null.
     */
    fun logEvent(eventName: String, properties: Map<String, String>? = null) {
        UXCam.logEvent(eventName, properties)
        Pendo.track(eventName, properties)
    }

    /**
     * Event names passed to logEvent as plain strings, kept apart from the AnalyticsEvent enum
     * values.
     */
    companion object {
        const val EVENT_ACADEMIC_INACTIVITY_NOTIFICATION = "academic_inactivity_notification"
        const val EVENT_DTC_VALUE_VISIBLE = "dtc_value_visible"
        const val EVENT_LANDING_ACTIVE_COURSES_FAILURE = "landing_active_courses_failure"
        const val EVENT_LANDING_ACTIVE_COURSES_SUCCESS = "landing_active_courses_success"
        const val EVENT_LANDING_CURRENT_TERM_FAILURE = "landing_current_term_failure"
        const val EVENT_LANDING_CURRENT_TERM_SUCCESS = "landing_current_term_success"
        const val EVENT_LANDING_FETCH_COURSE_B_FAILURE = "landing_fetch_course_b_failure"
        const val EVENT_LANDING_FETCH_COURSE_B_SUCCESS = "landing_fetch_course_b_success"
        const val EVENT_LOGIN_FAILURE = "login_failure"
        const val EVENT_LOGIN_SUCCESS = "login_success"
    }
}
