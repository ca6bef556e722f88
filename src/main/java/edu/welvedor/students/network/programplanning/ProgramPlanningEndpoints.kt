/*
 * Declares the Retrofit GET routes for calculated program progress and resource tiles, each keyed
 * by a pidm path segment and returning the raw Response for callers to unwrap.
 */
package edu.welvedor.students.network.programplanning

import edu.welvedor.students.network.programplanning.entities.CalculatedProgramProgressResponse
import edu.welvedor.students.network.programplanning.entities.ResourceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProgramPlanningEndpoints {

    companion object {
        val BASE_URL = "https://service-host.example/"
    }

    /**
     * Retrofit URL-encodes the pidm and puts it in place of the {pidm} placeholder.
     */
    @GET("programProgress/v1/{pidm}/calculated")
    suspend fun getCalculatedProgramProgress(
        @Path("pidm") pidm: String
    ): Response<CalculatedProgramProgressResponse>

    @GET("successcentertile/v2/tiles/pidm/{pidm}")
    suspend fun fetchResources(@Path("pidm") pidm: String): Response<List<ResourceResponse>>

}
