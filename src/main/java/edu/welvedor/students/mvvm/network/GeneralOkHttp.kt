/*
 * Builds one shared OkHttpClient that adds the session token and telemetry to requests, refreshes
 * expired tokens, and on debug builds logs bodies. Because this is a Kotlin object, AuthRepository
 * is fetched from Hilt through an entry point at first access. So WGUMobileApplication.appContext
 * must already be set before the client is touched.
 */
package edu.welvedor.students.mvvm.network

import dagger.hilt.android.EntryPointAccessors
import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.network.HttpLoggingInterceptor
import edu.welvedor.students.mvvm.repository.auth.AuthRepository
import edu.welvedor.students.mvvm.repository.auth.AuthRepositoryEntryPoint
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

object GeneralOkHttp {

    private val authRepository: AuthRepository = EntryPointAccessors.fromApplication(
            WGUMobileApplication.appContext,
            AuthRepositoryEntryPoint::class.java
        ).authRepository


    /**
     * Interceptors run in the order added, so the logger added last sees the auth and telemetry
     * headers.
     */
    private val okHttpWGUBuilder = OkHttpClient.Builder().run {
        addInterceptor(AuthInterceptor(AuthType.General, null))
        addInterceptor(TelemetryInterceptor())
        authenticator(AccessTokenAuthenticator(authRepository))
        // Both 30-second limits exceed the 20-second call timeout below, which therefore ends slow
        // calls first.
        readTimeout(30, TimeUnit.SECONDS)
        connectTimeout(30, TimeUnit.SECONDS)

        if (allowLogging()) {
            val logging = HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").d(message)
            }
            logging.level = HttpLoggingInterceptor.Level.BODY
            addInterceptor(logging)
        }

        // callTimeout sets the timeout for the complete call to 20 seconds,
        // from before the call until the call completes. Network speed
        // will factor hugely into this
        callTimeout(20, TimeUnit.SECONDS)

        this
    }

    /**
     * Exposed as a plain static field to Java callers; getOkHttpClient returns this same instance.
     */
    @JvmField val okHttpClient = okHttpWGUBuilder.build()

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    private fun allowLogging(): Boolean {
        // Case-insensitive, so only a build type named debug turns on logging.
        return BuildConfig.BUILD_TYPE.equals("debug", true)
    }


}
