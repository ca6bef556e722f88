/*
 * Declares two form-encoded POSTs to the same token path, differing only in grant type and form
 * fields.
 */
package edu.welvedor.students.network.authentication

import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.network.mapEnvModeForUrl
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthenticationEndpoints {

    /**
     * BASE_URL is computed once, when the companion is first initialised, from whatever
     * mapEnvModeForUrl returns then.
     */
    companion object {
        // Host carries an environment-specific prefix.
        val BASE_URL: String = "https://access." + mapEnvModeForUrl() + "university.example/"
    }

    /**
     * Returning Response means non-2xx replies come back as values rather than thrown exceptions.
     */
    @FormUrlEncoded
    @POST("pingfed/as/token.oauth2")
    suspend fun passwordAuthentication(
        @Field("grant_type", encoded = true) grantType: String = "password",
        @Field("username", encoded = true) username: String,
        @Field("password", encoded = true) password: String
    ): Response<AuthResponse>

    @FormUrlEncoded
    @POST("pingfed/as/token.oauth2")
    suspend fun refreshPingToken(
        @Field("grant_type", encoded = true) grantType: String = "refresh_token",
        @Field("refresh_token", encoded = true) refreshToken: String
    ): Response<AuthResponse>
}
