// Stand-in for the Dynatrace agent's OkHttp hook (see InstrumentorApi): it executes the call.
package com.dynatrace.android.callback

import okhttp3.Call
import okhttp3.Response

object OkCallback {

    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
