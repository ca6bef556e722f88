/*
 * Sends one UXCam call chosen by uxCamEvent, after first writing pidm and username from
 * SessionManager into properties. A blank trackInfo sends nothing, and any exception is logged
 * through Timber instead of being thrown.
 */
package edu.welvedor.students.mvvm.utils

import com.uxcam.UXCam
import edu.welvedor.students.android.utility.session.SessionManager
import timber.log.Timber

// All custom UxCam logEvent calls *should* utilize this method instead of using the 'UXCam.logEvent' method directly
fun uxCamSaveEvent(uxCamEvent: UxCamEvent, trackInfo: String, properties: MutableMap<String, Any> = hashMapOf()) {

    // These keys are written into the map the caller passed and overwrite any entries with the
    // same names. They only reach UXCam in the PROPERTIES_LOG_EVENT case.
    properties["pidm"] = SessionManager.getPidm()
    properties["username"] = SessionManager.getUsername()

    if (trackInfo.isNotBlank()) {
        try {
            when (uxCamEvent) {
                UxCamEvent.SINGLE_LOG_EVENT -> {
                    UXCam.logEvent(trackInfo)
                }
                UxCamEvent.TAG_SCREEN_NAME_EVENT -> {
                    UXCam.tagScreenName(trackInfo)
                }
                UxCamEvent.PROPERTIES_LOG_EVENT -> {
                    UXCam.logEvent(trackInfo, properties)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "UxCam %s Event Error", uxCamEvent.name)
        }
    }
}
