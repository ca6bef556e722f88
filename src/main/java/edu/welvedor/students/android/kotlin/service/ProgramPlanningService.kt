/*
 * Declares Retrofit endpoints on the program-planning gateway, each returning a Call that the
 * caller must execute or enqueue. Every path is keyed by the pidm string.
 */
package edu.welvedor.students.android.kotlin.service

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.dto.academic.activity.PublishEventDTO
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProgramPlanningService {

    companion object {
        /**
         * The host is built from Utility.mapEnvModeForUrl() once, when the companion object is
         * first initialized.
         */
        val RESOURCE_SERVICE_BASE_URL = "https://program-planning-api-gateway.${Utility.mapEnvModeForUrl()}university.example/"
    }

    @GET("programProgress/v1/{pidm}/calculated")
    fun getCalculatedProgramProgress( @Path("pidm") pidm: String): Call<CalculatedProgramProgressEntity>

    @GET("successcentertile/v1/tiles/pidm/{pidm}")
    fun fetchResources(@Path("pidm") pidm: String): Call<List<ResourcesSuccessCenterEntity>>

    /**
     * Topic is a path segment placed before the fixed mobile.android segment, and Call<Void>
     * returns no response body.
     */
    @POST("eventpublisher/v1/api/publish/{pidm}/{topic}/mobile.android")
    fun postPublishEvent(@Path("pidm") pidm: String, @Path("topic") topic: String, @Body dto: PublishEventDTO): Call<Void>
}
