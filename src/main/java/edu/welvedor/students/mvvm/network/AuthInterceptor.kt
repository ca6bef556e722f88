/*
 * Adds credentials to each outgoing request, with the scheme chosen by AuthType. Ping sends a
 * Basic header built from a key taken from Secrets. General sends the session's Bearer token, plus
 * a WGU-Id header.
 */
package edu.welvedor.students.mvvm.network

import edu.welvedor.students.Secrets
import edu.welvedor.students.android.utility.session.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor constructor(
    private val authType: AuthType = AuthType.General,
    secretsRef: Secrets? = null
) : Interceptor {
    /**
     * Resolved once at construction and empty when no Secrets is given.
     */
    val key = (secretsRef)?.getAuthKeyProd(Secrets.packageName) ?: ""


     override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()


        when (authType) {
            AuthType.Ping -> pingAuth(requestBuilder)
            AuthType.General -> generalAuth(requestBuilder)
        }

        return chain.proceed(requestBuilder.build())
    }

    private fun generalAuth(requestBuilder: Request.Builder) {
        // Without an access token the request goes out unchanged, and no WGU-Id is added either.
        if (SessionManager.getAccessToken().isNotEmpty()) {
            requestBuilder.header("Authorization", "Bearer ${SessionManager.getAccessToken()}")
            // Set only when the session returns a non-null id.
            SessionManager.getWguID()
                ?.let { requestBuilder.header("WGU-Id", it) }
        }
    }

    private fun pingAuth(requestBuilder: Request.Builder) {

        requestBuilder.header("Authorization", "Basic $key")
    }
}
