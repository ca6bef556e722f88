package edu.welvedor.students.android.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs requests and responses through the given [Logger], at the chosen [Level]. The logging is done
 * by OkHttp's own logging interceptor.
 */
class HttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response =
        okhttp3.logging.HttpLoggingInterceptor(logger::log)
            .setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name))
            .intercept(chain)
}
