package edu.welvedor.students.android.network.services.security

import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO
import edu.welvedor.students.android.model.entity.profile.SecurityQuestionsEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Security settings endpoints keyed by PIDM. The security-questions path is shared: GET reads the
 * questions, and POST replaces them with the given list, answers included. The Boolean results
 * come straight from the response body, which Retrofit leaves null when the call is unsuccessful.
 */
interface SecurityServiceAPI {

    /**
     * Updates the security questions for a given PIDM.
     *
     * @param pidm The PIDM for which the security questions are to be updated.
     * @param securityQuestionList The new list of security questions, with answers included.
     * @return The [Call] object.
     */
    @Suppress("KDocUnresolvedReference", "KDocUnresolvedReference", "KDocUnresolvedReference")
    @POST("portal-profile/v1/settings/security/security-questions/pidm/{pidm}")
    fun updateSecurityQuestions(
        @Path("pidm") pidm: String,
        @Body securityQuestionList: List<SecurityQuestionsEntity>
    ): Call<Boolean>

    /**
     * Fetches the security questions for a given PIDM.
     *
     * @param pidm The PIDM for which the security questions are to be fetched
     * @return The [Call] object.
     */
    @GET("portal-profile/v1/settings/security/security-questions/pidm/{pidm}")
    fun getSecurityQuestions(
        @Path("pidm") pidm: String
    ): Call<List<SecurityQuestionsEntity>>

    /**
     * Updates the password for a single student.
     *
     * @param pidm The PIDM for which the password is to be updated.
     * @param passwordDTO The information required for the update password operation.
     * @return The [Call] object.
     */
    @Suppress("KDocUnresolvedReference")
    @POST("portal-profile/v1/settings/security/password/pidm/{pidm}")
    fun updatePasswordWithPing(
        @Path("pidm") pidm: String,
        @Body passwordDTO: UpdatePasswordDTO
    ): Call<Boolean>


}
