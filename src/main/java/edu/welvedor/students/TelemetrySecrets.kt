package edu.welvedor.students

/**
 * Provides the telemetry API tokens for production and non-production environments.
 */
interface TelemetrySecrets {
    /**
     * Implementations must return a non-null token for the given package name.
     */
    fun getProductionTelemetryAPIToken(packageName: String): String
    fun getNonProductionTelemetryAPIToken(packageName: String): String
}
