/*
 * Declares the Retrofit calls for profile, photo, notification, SMS, call-recording,
 * address-validation and app-version requests, each returning a Call that the caller must execute
 * or enqueue. Most paths carry a {pidm} placeholder filled from the pidm argument through @Path.
 * The paths are relative, so Retrofit resolves them against whatever base URL its instance was
 * built with. The companion exposes a base URL and builds an absolute photo URL from it, so the
 * photo resource can also be loaded outside Retrofit.
 */
package edu.welvedor.students.android.network.services.studentProfile

import edu.welvedor.students.android.model.dto.MobileVersionDTO
import edu.welvedor.students.android.model.dto.UpdateAppResponse
import edu.welvedor.students.android.model.dto.student.profile.CallRecordingRequestDTO
import edu.welvedor.students.android.model.dto.student.profile.CallRecordingResponseDTO
import edu.welvedor.students.android.model.dto.student.profile.NotificationCategorySettingsDTO
import edu.welvedor.students.android.model.dto.student.profile.SMSSettingsDTO
import edu.welvedor.students.android.model.dto.student.profile.SMSSettingsVerifyDTO
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.model.entity.profile.Fields
import edu.welvedor.students.android.model.entity.profile.ProfileAddress
import edu.welvedor.students.network.profile.ProfileEndpoints

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileServiceAPI {

    /**
     * Sends the app's version details and receives an UpdateAppResponse; unlike the other calls,
     * this path sits under mobile-versioning rather than portal-profile.
     */
    @POST("mobile-versioning/v1/api/mobile/versions")
    fun postCheckForUpdateAppVersion(
        @Body
        entity: MobileVersionDTO): Call<UpdateAppResponse>

    /**
     * The photo bytes go as a raw RequestBody, so its media type is whatever the caller built it
     * with, and each map entry becomes a request header. With Call<Void>, only the response status
     * carries information.
     */
    @POST("portal-profile/v1/students/profile/pidm/{pidm}/photo")
    fun postProfilePhotoPing(
        @Path(value = "pidm") pidm: String,
        @Body
        byteArray: RequestBody,
        @HeaderMap map : HashMap<String, String>
    ): Call<Void>

    @PUT("portal-profile/v1/students/profile/pidm/{pidm}")
    fun putUpdateStudentProfilePing(
        @Path(value = "pidm") pidm: String,
        @Body
        updateProfileDTO : UpdateProfileDTO
    ): Call<Void>

    /**
     * Verification answers with the resulting SMSSettingsDTO, the same type that getSMSsettings
     * reads and postSMSsettings returns.
     */
    @POST("portal-profile/v1/students/profile/pidm/{pidm}/sms/verify")
    fun postSMSSettingsVerify(
        @Path(value = "pidm") pidm: String,
        @Body smsSettingsVerify: SMSSettingsVerifyDTO
    ): Call<SMSSettingsDTO>

    @POST("portal-profile/v1/settings/notification/pidm/{pidm}/sms")
    fun postSMSsettings(
        @Path(value = "pidm") pidm: String,
        @Body smsSettingsDTO: SMSSettingsDTO
    ): Call<SMSSettingsDTO>

    @GET("portal-profile/v1/settings/notification/pidm/{pidm}/notificationcategorysettings")
    fun getNotificationSettings(
        @Path(value = "pidm") pidm: String
    ): Call<List<NotificationCategorySettingsDTO>>

    /**
     * The body is typed Any, so the configured converter serializes whatever object the caller
     * passes.
     */
    @PUT("portal-profile/v1/settings/notification/pidm/{pidm}/notificationcategorysettings")
    fun putNotificationSettings(
        @Path(value = "pidm") pidm: String,
        @Body notificationSettings: Any
    ): Call<Void>

    @GET("portal-profile/v1/settings/notification/pidm/{pidm}/sms")
    fun getSMSsettings(
        @Path(value = "pidm") pidm: String
    ): Call<SMSSettingsDTO>

    @GET("portal-profile/v1/settings/security/callrecording/pidm/{pidm}")
    fun getCallRecordingStatus(
        @Path(value = "pidm") pidm: String
    ): Call<CallRecordingResponseDTO>

    @PUT("portal-profile/v1/settings/security/callrecording/pidm/{pidm}")
    fun updateCallRecordingStatus(
        @Path(value = "pidm") pidm: String,
        @Body body: CallRecordingRequestDTO
    ): Call<Void>

    @POST("portal-profile/v1/reference/location/validate-address")
    fun postValidateAddress(
        @Body
        fields: Fields): Call<ProfileAddress>

    companion object {
        // Gateway host depends on the current environment mode
        val PROFILE_SERVICE_BASE_URL
                = ProfileEndpoints.BASE_URL
        // No slash is inserted between the parts, so the base URL must end with "/". For pidm
        // "123" the result is the base URL followed by
        // portal-profile/v1/students/profile/pidm/123/photo, the same path that
        // postProfilePhotoPing posts to.
        fun photoUrl(pidm : String): String {
            return "${PROFILE_SERVICE_BASE_URL}portal-profile/v1/students/profile/pidm/$pidm/photo"
        }
    }
}
