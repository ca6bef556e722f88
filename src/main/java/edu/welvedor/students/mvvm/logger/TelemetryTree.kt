/*
 * Routes Timber logs to a TelemetryRepository, mapping Android priorities to its info, warning or
 * error calls. isLoggable admits only WARN and ERROR, so Timber skips lower priorities before log
 * runs. An ERROR log with no throwable still gets an Exception built from its message, and a null
 * tag is recorded as "Unknown".
 */
package edu.welvedor.students.mvvm.logger

import android.util.Log
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepository
import timber.log.Timber

/**
 * Timber Tree implementation that forwards logs to our TelemetryRepository
 */
class TelemetryTree(
    private val telemetryRepository: TelemetryRepository
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logTag = tag ?: "Unknown"

        when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO -> telemetryRepository.info(logTag, message)

            Log.WARN -> telemetryRepository.warning(logTag, message)

            Log.ERROR -> {
                if (t != null) {
                    telemetryRepository.error(logTag, message, t)
                } else {
                    // Create exception for better stack traces in logs
                    val exception = Exception(message)
                    telemetryRepository.error(logTag, message, exception)
                }
            }
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Only log warnings and errors
        return priority == Log.WARN || priority == Log.ERROR
    }

}
