// Stand-in for Firebase Performance Monitoring's Trace: start() and stop() time the trace, and the
// duration goes to the log only.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace internal constructor(private val name: String) {

    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.d("Trace", "$name took ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
