package edu.welvedor.students.mvvm.repository.telemetry

import okhttp3.Request

/**
 * Interface for telemetry and logging operations in the application.
 *
 * This repository provides abstraction for sending diagnostic information
 * to monitoring services like Dynatrace and Firebase Crashlytics.
 */
interface TelemetryRepository {
    /**
     * Add telemetry headers to a web request
     */
    fun addLoggingHeaders(requestBuilder: Request.Builder)

    /**
     * Log an error message with its throwable
     */
    fun error(tag: String, message: String, throwable: Throwable)

    /**
     * Log an info message
     */
    fun info(tag: String, message: String)

    /**
     * Initialize uncaught exception handling
     */
    fun initializeUncaughtExceptionHandling()

    /**
     * Log a warning message
     */
    fun warning(tag: String, message: String)
}
