// Stand-in for the UXCam session-recording SDK, which no registry serves: nothing is recorded or
// sent, no session starts, so there is no session or user URL and no verification ever arrives.
package com.uxcam

import com.uxcam.datamodel.UXConfig
import org.json.JSONObject

object UXCam {

    @JvmStatic
    fun startWithConfiguration(config: UXConfig) = Unit

    @JvmStatic
    fun addVerificationListener(listener: OnVerificationListener) = Unit

    @JvmStatic
    fun setUserIdentity(userIdentity: String) = Unit

    @JvmStatic
    fun tagScreenName(screenName: String) = Unit

    @JvmStatic
    fun logEvent(eventName: String) = Unit

    @JvmStatic
    fun logEvent(eventName: String, properties: Map<String, *>?) = Unit

    @JvmStatic
    fun logEvent(eventName: String, properties: JSONObject?) = Unit

    @JvmStatic
    fun urlForCurrentSession(): String = ""

    @JvmStatic
    fun urlForCurrentUser(): String = ""
}
