/*
 * Builds Retrofit clients and picks the host prefix for the build mode. The first factory adds the
 * caller's interceptors in order, then a header logger that masks both credential headers, with
 * 30-second read and connect timeouts and default Moshi. The second factory reuses a supplied
 * OkHttpClient and registers JsonObjectAdapter with Moshi. The test factory sets only the base URL
 * and the converter.
 */
package edu.welvedor.students.network

import com.squareup.moshi.Moshi

import edu.welvedor.students.android.BuildConfig

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val TIME_OUT_IN_SECONDS = 20L
const val APP_MODE_DEVELOPMENT = "dev"
const val APP_MODE_QA = "qa"

fun createRetrofitClient(baseUrl: String, vararg interceptors: Interceptor): Retrofit {
    val httpLoggingInterceptor = HttpLoggingInterceptor()

    // set your desired log level
    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
    // keep credentials out of the log
    httpLoggingInterceptor.redactHeader("Authorization")
    httpLoggingInterceptor.redactHeader("api_key")

    val httpClient = OkHttpClient.Builder()

    // Application interceptors run in the order they are added. The logger is added after these,
    // so it sees the headers they set, with the credential values masked.
    for (interceptor in interceptors) {
        httpClient.addInterceptor(interceptor)
    }
    // add logging as last interceptor
    httpClient.addInterceptor(httpLoggingInterceptor)
    httpClient.readTimeout(30, TimeUnit.SECONDS)
    httpClient.connectTimeout(30, TimeUnit.SECONDS)

    val apiClient = httpClient.build()
    val retrofit = Retrofit.Builder().apply {
        baseUrl(baseUrl)
        addConverterFactory(MoshiConverterFactory.create())
        client(apiClient)
    }

    return retrofit.build()
}

@Suppress("UNUSED")
fun createRetrofitClient(okHttp: OkHttpClient, jsonObjectAdapter: JsonObjectAdapter, baseUrl: String): Retrofit {
    return Retrofit.Builder().apply {
        // A Moshi instance built here includes the JsonObjectAdapter, so response fields typed as
        // JSONObject can be converted.
        val moshi = Moshi.Builder().add(jsonObjectAdapter).build()
        baseUrl(baseUrl)
        addConverterFactory(MoshiConverterFactory.create(moshi))
        client(okHttp)
    }.build()
}


fun createRetrofitClientTest(baseUrl: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
}

/**
 * For example, APP_MODE "qa" gives "qa.", while any value other than "dev" or "qa" gives an empty
 * prefix.
 */
fun mapEnvModeForUrl(): String = when (BuildConfig.APP_MODE) {
    APP_MODE_DEVELOPMENT -> "dev."
    APP_MODE_QA          -> "qa."
    else                 -> ""
}
