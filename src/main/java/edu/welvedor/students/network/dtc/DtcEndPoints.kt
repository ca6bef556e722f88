package edu.welvedor.students.network.dtc

import edu.welvedor.students.network.dtc.entities.DtcResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Relative paths here have no leading slash, so Retrofit appends them after the "marvin/v1/" path
 * of BASE_URL.
 */
interface DtcEndPoints {
    /**
     * this method is responsible to make the get request with the dtc parameter.
     */
    @GET("PROD/ccr/{dtc}")
    suspend fun getDtc(@Path("dtc") dtc: String): Response<DtcResponse>

    companion object {
        const val BASE_URL = "https://dtc-service.example/marvin/v1/"
    }
}
