/*
 * OkHttp interceptor that sends each request on as a copy with the telemetry repository's headers
 * added.
 */
package edu.welvedor.students.mvvm.network

import dagger.hilt.android.EntryPointAccessors
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepositoryEntryPoint
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the telemetry repository's logging headers (app version, build, platform) to each request.
 */
class TelemetryInterceptor : Interceptor {

    /**
     * Resolved once, when the interceptor is built, through a Hilt entry point on the
     * application's appContext, which must already be set by then.
     */
    private val telemetryRepository = EntryPointAccessors.fromApplication(
        WGUMobileApplication.appContext,
        TelemetryRepositoryEntryPoint::class.java
    ).telemetryRepository

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        telemetryRepository.addLoggingHeaders(requestBuilder)
        return chain.proceed(requestBuilder.build())
    }
}
