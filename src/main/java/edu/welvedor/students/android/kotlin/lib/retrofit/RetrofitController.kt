/*
 * Builds Retrofit clients in two ways. The V2 path uses the shared GeneralOkHttp client and maps
 * empty bodies to null before Gson. The mock path builds its own OkHttp client from the given
 * interceptors, with a call timeout.
 */
package edu.welvedor.students.android.kotlin.lib.retrofit

import edu.welvedor.students.mvvm.network.GeneralOkHttp
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitController {
    const val TIME_OUT_IN_SECONDS = 20L

    /**
     * The legacy API gateway, for the services whose paths are relative to it.
     */
    private const val LEGACY_API_BASE_URL = "https://api.school.example/"

    /**
     * This getter has no backing field, so every read builds a new Retrofit.
     */
    val retrofitInstanceV2: Retrofit
        get() = getRetrofitInstanceV2(LEGACY_API_BASE_URL)

    /**
     * Retrofit consults converter factories in order, so the empty-body factory must come before
     * Gson to see each body first.
     */
    fun getRetrofitInstanceV2(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(getNullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(GeneralOkHttp.getOkHttpClient())
            .build()

    @Deprecated("This is a very weird piece of code used in prod, investigation is on the way")
    fun getRetrofitMockInstance(
        urlPrefix: String,
        vararg interceptors: Interceptor
    ): Retrofit {

        val client = OkHttpClient.Builder().apply {
            // The interceptors run in the order they are passed.
            interceptors.forEach { addInterceptor(it) }
            callTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
        }

        return Retrofit.Builder()
            .baseUrl(urlPrefix)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
    }

    /**
     * An empty body converts to null instead of failing in Gson.
     */
    private fun getNullOnEmptyConverterFactory() = object : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // Passing this factory as the one to skip finds the next factory's converter, which is
            // Gson's here.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            // contentLength() is -1 when the length is unknown, so only a declared zero length
            // gives null; other bodies go to the delegate.
            return Converter<ResponseBody, Any?> { body ->
                if (body.contentLength() == 0L) null else delegate.convert(body)
            }
        }
    }
}
