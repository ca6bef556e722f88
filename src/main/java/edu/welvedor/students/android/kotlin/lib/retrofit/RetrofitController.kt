package edu.welvedor.students.android.kotlin.lib.retrofit

import edu.welvedor.students.mvvm.network.GeneralOkHttp
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitController {
    const val TIME_OUT_IN_SECONDS = 20L

    /**
     * Retrofit tries converter factories in the order they are added, so the null-on-empty factory
     * gets each body before Gson does.
     */
    fun getRetrofitInstanceV2(urlPrefix: String) =
        Retrofit.Builder()
            .baseUrl(urlPrefix)
            .addConverterFactory(getNullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(GeneralOkHttp.getOkHttpClient())
            .build()

    @Deprecated("This is a very weird piece of code used in prod, investigation is on the way")
    fun getRetrofitMockInstance(
        urlPrefix: String,
        vararg interceptors: Interceptor
    ): Retrofit {

        // Interceptors are added in the order they are passed.
        val client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            // callTimeout limits the whole call, from start to finished response, not just connect
            // or read.
            callTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
        }

        return Retrofit.Builder()
            .baseUrl(urlPrefix)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
    }
}
