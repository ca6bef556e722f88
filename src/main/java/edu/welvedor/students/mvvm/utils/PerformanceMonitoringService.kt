/*
 * Starts and stops a named Firebase Performance trace, holding one trace at a time.
 */
package edu.welvedor.students.mvvm.utils

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject

class PerformanceMonitoringService @Inject constructor(private val firebasePerformance: FirebasePerformance) {

    private lateinit var performanceTrace: Trace

    fun startTrace(traceName: String) {
        performanceTrace = firebasePerformance.newTrace(traceName)
        performanceTrace.start()
    }

    fun stopTrace() {
        // Throws unless startTrace ran first; after repeated starts, only the latest trace is
        // stopped.
        performanceTrace.stop()
    }
}
