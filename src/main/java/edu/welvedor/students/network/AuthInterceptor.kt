/*
 * Builds OkHttp interceptors that copy each outgoing request and set the Authorization header, as
 * a Bearer token or a Basic key, together with the api_key header. header() replaces any earlier
 * value with the same name. The credentials are captured when the interceptor is created, so a new
 * token needs a new interceptor.
 */
package edu.welvedor.students.network

import okhttp3.Interceptor

object AuthInterceptor {

    fun generalAuth(accessToken: String, apiKey: String) : Interceptor {
        return Interceptor {
            val requestBuilder = it.request().newBuilder().apply {
                header("Authorization", "Bearer $accessToken")
                header("api_key", apiKey)
            }
            it.proceed(requestBuilder.build())
        }
    }

    //Basic authentication
    fun pingAuth(authKey: String, apiKey: String) : Interceptor {
        return Interceptor {
            val requestBuilder = it.request().newBuilder().apply {
                header("Authorization", "Basic $authKey")
                header("api_key", apiKey)
            }

            it.proceed(requestBuilder.build())
        }
    }
}
