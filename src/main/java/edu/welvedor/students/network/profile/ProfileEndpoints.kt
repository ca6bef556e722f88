/*
 * Declares the profile service's HTTP calls for use with Retrofit, along with the base address
 * they resolve against. Each call is a suspend function that returns the raw Response, so callers
 * check the status and body themselves. Most calls are keyed by pidm in the path, while the
 * profile fetch uses a username and the email lookup uses a provider and username.
 */
package edu.welvedor.students.network.profile

import edu.welvedor.students.network.mapEnvModeForUrl
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsResponse
import edu.welvedor.students.network.profile.entities.CallRecordingRequest
import edu.welvedor.students.network.profile.entities.CallRecordingResponse
import edu.welvedor.students.network.profile.entities.NotificationCategorySettingsResponse
import edu.welvedor.students.network.profile.entities.StudentEmailResponse
import edu.welvedor.students.network.profile.entities.StudentProfileResponse
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.HashMap

interface ProfileEndpoints {
    companion object {
        /**
         * Evaluated once, when the companion is first used, so the environment segment from
         * mapEnvModeForUrl is fixed for the life of the process.
         */
        val BASE_URL: String = "https://ccs-api-gateway.${mapEnvModeForUrl()}university.example/"

        /**
         * Builds an absolute address from BASE_URL rather than going through Retrofit, so it can
         * be handed straight to an image loader. pidm is inserted as given, without encoding.
         */
        fun photoUrl(pidm: String) = "${BASE_URL}portal-profile/v1/students/profile/pidm/$pidm/photo"
    }

    @GET("portal-profile/v1/settings/security/callrecording/pidm/{pidm}")
    suspend fun getCallRecordingStatus(
        @Path("pidm") pidm: String,
    ): Response<CallRecordingResponse>

    @PUT("portal-profile/v1/settings/security/callrecording/pidm/{pidm}")
    suspend fun updateCallRecordingStatus(
        @Path("pidm") pidm: String,
        @Body body: CallRecordingRequest,
    ): Response<Void>

    /**
     * The leading slash resolves this path from the host root instead of appending it to the base
     * path. With this BASE_URL, both give the same address.
     */
    @GET("/student-email/v1/{provider}/students/{username}")
    suspend fun getStudentEmail(
        @Path("provider") provider: String,
        @Path("username") username: String,
    ): Response<StudentEmailResponse>

    @GET("portal-profile/v1/settings/notification/pidm/{pidm}")
    suspend fun getNotificationSettings(
        @Path("pidm") pidm: String,
    ): Response<NotificationSettingsResponse>

    @PUT("portal-profile/v1/settings/notification/pidm/{pidm}/notificationcategorysettings")
    suspend fun putNotificationSettings(
        @Path("pidm") pidm: String,
        @Body notificationSettings: List<NotificationCategorySettingsResponse>,
    ): Response<Unit>

    @PUT("portal-profile/v1/students/profile/pidm/{pidm}")
    suspend fun putUpdateStudentProfile(
        @Path("pidm") pidm: String,
        @Body updateProfileDTO: UpdateProfileRequest,
    ): Response<Unit>

    @GET("portal-profile/v1/students/profile/username/{username}")
    suspend fun getFullProfilePing(
        @Path("username") username: String,
    ): Response<StudentProfileResponse>

    /**
     * The body is sent as supplied, so the caller picks its content type. Each headers entry is
     * added to this request only.
     */
    @POST("portal-profile/v1/students/profile/pidm/{pidm}/photo")
    suspend fun postProfilePhotoPing(
        @Path("pidm") pidm: String,
        @Body body: RequestBody,
        @HeaderMap headers: HashMap<String, String>,
    ): Response<Unit>
}
