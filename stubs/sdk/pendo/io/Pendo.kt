// Stand-in for the Pendo analytics SDK, which no registry serves: nothing is sent.
package sdk.pendo.io

import android.app.Application

object Pendo {

    @JvmStatic
    fun setup(application: Application, appKey: String?, options: Any?, callback: Any?) = Unit

    @JvmStatic
    fun startSession(visitorId: String?, accountId: String?, visitorData: Map<String, Any>?, accountData: Map<String, Any>?) = Unit

    @JvmStatic
    fun track(event: String, properties: Map<String, *>?) = Unit
}
