package edu.welvedor.students

/**
 * This class holds secrets (like API keys) that are read from the native "secrets" library.
 */
class Secrets: TelemetrySecrets {
    /**
     * The bodies of these external functions are in the native "secrets" library. The nullable
     * getters may return null.
     */
    external fun getAuthKeyDev(packageName: String): String?
    external fun getAuthKeyProd(packageName: String): String?

    external fun getUxCamKeyDev(packageName: String): String?
    external fun getUxCamKeyProd(packageName: String): String?

    external override fun getProductionTelemetryAPIToken(packageName: String): String

    external override fun getNonProductionTelemetryAPIToken(packageName: String): String

    external fun getPendoKey(packageName: String): String?

    companion object {
        val packageName = "edu.welvedor.students"

        init {
            // This runs when the companion object is initialized, which happens before any
            // external method can be resolved.
            System.loadLibrary("secrets")
        }
    }
}
