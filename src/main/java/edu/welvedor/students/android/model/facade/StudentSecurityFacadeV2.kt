/*
 * Wraps three security-profile requests (password update, fetching security questions, saving
 * them) in callback-style functions. Each builds a Retrofit call from the shared lazily created
 * service, suspends on awaitResult in a new main-dispatcher coroutine, then passes the result and
 * the caller's callback to wguCallBack.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO
import edu.welvedor.students.android.model.entity.profile.SecurityQuestionsEntity
import edu.welvedor.students.android.network.services.security.SecurityServiceAPI
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.awaitResult

object StudentSecurityFacadeV2 {

    /**
     * The host segment comes from Utility.mapEnvModeForUrl(), evaluated once when the object
     * initializes.
     */
    private val PORTAL_PROFILE_BASE_URL = "https://ccs-api-gateway.${Utility.mapEnvModeForUrl()}school.example/"
    /**
     * Creation waits until the first request needs WGUMobileApplication.retrofitController, and
     * later requests reuse this instance.
     */
    private val securityServiceAPI: SecurityServiceAPI by lazy {
        WGUMobileApplication.retrofitController.getRetrofitInstanceV2(PORTAL_PROFILE_BASE_URL).create(SecurityServiceAPI::class.java)
    }

    fun postUpdatedStudentPassword(pidm: String, dto: UpdatePasswordDTO, callback: Callback<Boolean>?) {
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job).launch {
            val call = securityServiceAPI.updatePasswordWithPing(pidm, dto)
            // awaitResult suspends instead of blocking, so running on Main does not hold the UI
            // thread during the request.
            val result = call.awaitResult()
            result.wguCallBack(callback)
        }
    }

    fun getSecurityQuestions(pidm: String, callback: Callback<List<SecurityQuestionsEntity>?>?) {
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job).launch {
            val call = securityServiceAPI.getSecurityQuestions(pidm)
            val result = call.awaitResult()
            result.wguCallBack(callback)
        }
    }

    fun updateSecurityQuestions(pidm: String, questionList: List<SecurityQuestionsEntity>, callback: Callback<Boolean>?) {
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.Main + job).launch {
            val call = securityServiceAPI.updateSecurityQuestions(pidm, questionList)
            val result = call.awaitResult()
            // The callback receives a Boolean result, unlike the question list returned by
            // getSecurityQuestions.
            result.wguCallBack(callback)
        }
    }
}
