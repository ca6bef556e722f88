package edu.welvedor.students.android.network

/**
 * Content-Type header values sent by the legacy services.
 */
enum class ContentType(val value: String) {
    APPLICATION_JSON("application/json")
}
