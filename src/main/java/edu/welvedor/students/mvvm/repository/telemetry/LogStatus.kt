package edu.welvedor.students.mvvm.repository.telemetry

/**
 * Enum representing the status levels for log entries used with telemetry services.
 *
 * The name of each entry is sent as the "status" field of a log entry.
 * */
enum class LogStatus {
    /** Error level messages for exceptions and failures */
    error,

    /** Warning level messages for potential issues */
    warning,

    /** Informational messages for general application state */
    info
}
