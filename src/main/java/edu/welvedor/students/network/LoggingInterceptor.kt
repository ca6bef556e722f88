/*
 * Returns an OkHttp logging interceptor that logs full headers and bodies when isDebug is true and
 * nothing otherwise. The default argument gives the silent version.
 */
package edu.welvedor.students.network

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptor {

    fun okHttpLoggingInterceptor(isDebug: Boolean = false): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()

        val logLevel = if (isDebug)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE

        logger.level = logLevel

        return logger
    }
}
