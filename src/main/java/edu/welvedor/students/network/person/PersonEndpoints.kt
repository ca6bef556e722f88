/*
 * Declares the Retrofit endpoint that reads a person's record by user name from the v2 person
 * path.
 */
package edu.welvedor.students.network.person

import edu.welvedor.students.network.mapEnvModeForUrl
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PersonEndpoints {
    companion object {
        /**
         * Built once, when the companion loads, by placing the mapEnvModeForUrl result before the
         * school domain.
         */
        val BASE_URL = "https://person.${mapEnvModeForUrl()}school.example/"
    }

    @GET("v2/person/{username}")
    suspend fun getPerson(@Path("username") username: String): Response<PersonResponse>
}
