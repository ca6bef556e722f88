/*
 * Declares Retrofit requests for several student endpoints: email count, an SSO token post, LTI
 * lookup, a password-grant token request, program progress and mentor lookup. Each method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it. Most methods
 * take the complete Authorization header value from the caller on every call.
 */
package edu.welvedor.students.android.network

import com.google.gson.JsonArray
import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.model.entity.StudentEmailEntity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GeneralServiceAPI{

    @GET("studentemail/v1/gmail/students/{username}/count")
    fun getStudentEmailCount(@Path("username") userName: String, @Header("Authorization") AuthenticationHeader: String):
            Call<StudentEmailEntity>

    /**
     * The absolute URL in the annotation replaces the Retrofit base URL, so this request goes to
     * that host whatever base the service was built with.
     */
    @POST("https://sso.example/opensso/identity/authenticate")
    fun postSSOToken(@Header("Content-Type") content_type: String, @Body csrf_token_field_data: String):
            Call<JSONObject>

    @GET("taskstream/v1/api/taskstream/lti/students/")
    fun getTaskStreamLTI(@Header("Authorization") AuthenticationHeader: String):
            Call<JSONObject>


    @FormUrlEncoded
    @POST
    fun postAuthenticateWithPing(@Url url: String,
                                 @Field("") emptyField: String,
                                 @Header("Authorization") authorization: String,
                                 @Header("api_key") apiKey: String,
                                 @Field("grant_type") grantType: String,
                                 @Field("username") userName: String,
                                 @Field("password") password: String): Call<AuthResponse>


    @GET
    fun getCalculatedProgramProgress (@Url fullRequest: String,
                                      @Header("Authorization") AuthenticationHeader: String): Call<CalculatedProgramProgressEntity>

    @GET("mentor/v1/mentors/{username}")
    fun getCurrentTermMentors(@Header("Authorization") AuthenticationHeader: String,
                              @Path("username") userName: String,
                              @Query("includeOfficeHours") includeOfficeHours: Boolean,
                              @Query("includeBio") includeBio: Boolean): Call<JsonArray>

}
