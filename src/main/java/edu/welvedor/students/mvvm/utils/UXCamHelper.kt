package edu.welvedor.students.mvvm.utils

import com.uxcam.UXCam

import edu.welvedor.students.android.utility.session.SessionManager

import timber.log.Timber

/**
 *  @param uxCamEvent is the type of event to save on UXCam
 *  @param trackInfo is the tag to add on UXCam. E.g. the button name clicked
 *  @param properties is a map of event properties. The default value is empty
 *  and the call to uxCamSaveEvent expects to not send the property.
 */

fun uxCamSaveEvent(
    uxCamEvent: UxCamEvent,
    trackInfo: String,
    properties: MutableMap<String, Any> = mutableMapOf()
) {
    // Writes into the caller's map, which keeps pidm and username afterwards; the default map is
    // new per call.
    properties["pidm"] = SessionManager.getPidm()
    properties["username"] = SessionManager.getUsername()

    // Blank trackInfo sends no event.
    if (trackInfo.isNotBlank()) {
        // SDK failures are only logged, never rethrown.
        try {
            when (uxCamEvent) {
                UxCamEvent.TAG_SCREEN_NAME_EVENT -> UXCam.tagScreenName(trackInfo)
                UxCamEvent.SINGLE_LOG_EVENT -> UXCam.logEvent(trackInfo)
                UxCamEvent.PROPERTIES_LOG_EVENT -> UXCam.logEvent(trackInfo, properties)
            }
        } catch (e: Exception) {
            Timber.tag("UxCam").e(uxCamEvent.name + " Event Error: $e")
        }
    }
}
