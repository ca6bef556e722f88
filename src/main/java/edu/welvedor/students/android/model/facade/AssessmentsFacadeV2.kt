/*
 * Loads assessment data from the remote assessment service and delivers each result through a
 * Callback. Every public network method starts its own main-thread coroutine and waits on the
 * Retrofit call. The history-and-attempts sync parses the response JSON into a holder of
 * assessments, histories, attempts and UI states. It then writes them through the DAOs in a fixed
 * order and fetches each assessment's competencies on the IO dispatcher. Other helpers read stored
 * attempts to tell which assessments are passed, and two string helpers strip HTML or pull out an
 * image source.
 */
package edu.welvedor.students.android.model.facade

import com.google.gson.Gson
import com.google.gson.JsonObject
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.model.dao.CompetenceDAO
import edu.welvedor.students.android.model.dao.assessment.AssessmentAttemptsDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentHistoryDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentUiStateDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentResponseHolder
import edu.welvedor.students.android.model.entity.assessment.PlgAndCptEntity
import edu.welvedor.students.android.model.entity.assessment.UiState
import edu.welvedor.students.android.model.entity.schedulingassessment.RescheduleInfo
import edu.welvedor.students.android.model.entity.schedulingassessment.StudentVendorInfo
import edu.welvedor.students.android.network.services.AssessmentService
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.extensions.emptyString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import retrofit2.awaitResponse
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

object AssessmentsFacadeV2 {

    val TAG = AssessmentsFacadeV2::class.java.simpleName

    fun getRescheduleInfo(pidm: String, assessmentCode: String, callback: Callback<RescheduleInfo>?) {
        // A new scope is built for each call and not kept, so nothing here can cancel it; the
        // callback runs on the main thread once the response or failure arrives.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            ServiceProvider.assessmentService.getReschedulingInfo(pidm, assessmentCode).awaitResult().wguCallBack(callback)
        }
    }

    fun getVendorInformation(pidm: String, assessmentCode: String, callback: Callback<StudentVendorInfo>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            ServiceProvider.assessmentService.getStudentVendorInfo(pidm, assessmentCode).awaitResult().wguCallBack(callback)
        }
    }

    fun getPlgAndCptDataFromService(courseVersionId: String, pidm: String, callback: Callback<PlgAndCptEntity>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The service takes pidm first and courseVersionId second, the reverse of this
            // method's parameter order.
            ServiceProvider.assessmentService.getPlgandCptData(pidm, courseVersionId).awaitResult().wguCallBack(callback)
        }
    }

    fun syncAssessmentsHistoriesAndAttempts(pidm: String, courseVersionId: String, callback: Callback<AssessmentResponseHolder>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // awaitResult turns the call into a Result, so success, an HTTP error and a thrown
            // failure each reach the callback through their own branch instead of throwing here.
            when(val result = getHistoriesAndAttemptsFromServer(pidm, courseVersionId)) {
                is Result.Ok -> {
                    // The body arrives as a Gson JsonObject; toString turns it back into JSON text
                    // so the org.json parser can walk it.
                    val data = convertResponseToAssessmentResponseHolder(pidm, courseVersionId, result.value.toString())
                    if (data != null) {
                        // Saving finishes before the callback runs, so a caller that reads the
                        // DAOs from its callback sees this response's rows.
                        saveAssessmentsHistoriesAndAttemptsToDB(pidm, courseVersionId, data)
                    }
                    // An unparseable body reaches the callback as (null, null), with no error detail.
                    callback?.onCallback(data, null)
                }
                is Result.Error -> {
                    // Error is the branch for an HTTP response that is not a success.
                    callback?.onCallback(null, result.exception)
                }
                is Result.Exception -> {
                    // Only the original exception's toString text survives this wrapping; its type
                    // and stack trace are dropped.
                    callback?.onCallback(null, Exception(result.exception.toString()))
                }
            }
        }
    }

    /**
     * Expects {"assessment":[{"assessmentId", "history":{"assessmentCode", "attempts":[...]},
     * "uiState":{...}}]}. Keys read with get* throw if absent, which discards the whole response;
     * opt* keys fall back to defaults. For example, two assessments with three and zero attempts
     * give two entities, two histories, three attempts and two UI states.
     */
    private fun convertResponseToAssessmentResponseHolder(pidm: String, courseVersionId: String, result: String): AssessmentResponseHolder? {
        try {
            val assessmentResponseHolder = AssessmentResponseHolder()
            val assessments = JSONObject(result).getJSONArray("assessment")
            for (i in 0 until assessments.length()) {
                val assessmentObject = assessments.getJSONObject(i)
                // Gson receives the whole assessment object, nested history and uiState included;
                // which fields land in the entity depends on AssessmentEntity's mapping.
                val assessmentEntity = Gson().fromJson(assessmentObject.toString(), AssessmentEntity::class.java)
                assessmentResponseHolder.assessmentEntities.add(assessmentEntity)

                val historyObject = assessmentObject.getJSONObject("history")
                val assessmentHistoryEntity = Gson().fromJson(historyObject.toString(), AssessmentHistoryEntity::class.java)
                assessmentHistoryEntity.withData(pidm, assessmentObject.getString("assessmentId"), courseVersionId)
                assessmentResponseHolder.assessmentHistoryEntities.add(assessmentHistoryEntity)

                val attempts = historyObject.getJSONArray("attempts")

                for (j in 0 until attempts.length()) {
                    val attemptObject = attempts.getJSONObject(j)
                    val attemptEntity = Gson().fromJson(attemptObject.toString(), AssessmentAttemptEntity::class.java)
                    // Each attempt takes its context from the parent history and parsed
                    // assessment. A missing username or type becomes "", a missing state becomes
                    // null, and a missing assessmentCode throws.
                    attemptEntity.withData(historyObject.optString("username", ""), historyObject.optString("type", ""), historyObject.getString("assessmentCode"), assessmentEntity.isPreAssessment, pidm, courseVersionId,
                            historyObject.optString("state", null))
                    assessmentResponseHolder.assessmentAttemptEntities.add(attemptEntity)
                }

                val uiStateObject = assessmentObject.getJSONObject("uiState")
                val uiStateEntity = Gson().fromJson(uiStateObject.toString(), UiState::class.java)
                uiStateEntity.withData(pidm, courseVersionId, assessmentObject.getString("assessmentId"))
                assessmentResponseHolder.assessmentUiState.add(uiStateEntity)
            }
            return assessmentResponseHolder
        } catch (e: JSONException) {
            // Only JSONException is caught; the partly filled holder is dropped and null is
            // returned.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Suspends until the call completes and returns the raw Result, leaving each caller to choose
     * how it branches on it.
     */
    private suspend fun getHistoriesAndAttemptsFromServer(pidm: String, courseVersionId: String): Result<JsonObject> {
        return ServiceProvider.assessmentService.getAssessmentHistoryAndAttempts(pidm, courseVersionId).awaitResult()
    }

    private suspend fun saveAssessmentsHistoriesAndAttemptsToDB(pidm: String, courseVersionId: String, assessmentResponseHolder: AssessmentResponseHolder) {
        //first save all the AssessmentEntity to db.
        AssessmentsDAO.instance().createAndUpdate(assessmentResponseHolder.assessmentEntities)
        //now save all the assessment histories and attempts.
        AssessmentHistoryDao.instance().createUpdate(assessmentResponseHolder.assessmentHistoryEntities)
        AssessmentAttemptsDao.instance().createUpdate(assessmentResponseHolder.assessmentAttemptEntities)
        // This course's stored UI states are replaced by the ones from this response; other
        // courses keep theirs.
        AssessmentUiStateDao.instance().deleteAll(pidm, courseVersionId)
        AssessmentUiStateDao.instance().createOrUpdate(assessmentResponseHolder.assessmentUiState)
        // The competencies each assessment covers, which the attempts screen offers from its header.
        withContext(Dispatchers.IO) {
            // Competencies are fetched one assessment at a time. runCatching turns a failure for
            // one assessment into a skip, so the rest are still stored.
            assessmentResponseHolder.assessmentEntities.forEach { assessment ->
                runCatching { AssessmentService.fetchAssessmentCompetencies(assessment.assessmentId) }.getOrNull()?.let { CompetenceDAO.instance().createAndUpdate(it) }
            }
        }
    }

    /**
     * Unlike the sync above, the callback gets the stored assessments read back from the database
     * rather than the parsed holder.
     */
    fun syncAllAndQueryAssessments(pidm: String, courseVersionId: String, callback: Callback<List<AssessmentEntity>>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            when(val result = getHistoriesAndAttemptsFromServer(pidm, courseVersionId)) {
                is Result.Ok -> {
                    val assessmentHolder = convertResponseToAssessmentResponseHolder(pidm, courseVersionId, result.value.toString())
                    if (assessmentHolder != null) {
                        saveAssessmentsHistoriesAndAttemptsToDB(pidm, courseVersionId, assessmentHolder)
                    }
                    // This read runs even when parsing failed, so a bad body still returns
                    // previously stored assessments. The query is by courseVersionId only, not
                    // pidm.
                    val assessments= AssessmentsDAO.instance().getByCourseVersionId(courseVersionId)
                    callback.onCallback(assessments, null)
                }
                is Result.Error -> {
                    callback.onCallback(null, result.exception)
                }
                is Result.Exception -> {
                    callback.onCallback(null, Exception(result.exception.toString()))
                }
            }
        }
    }

    /**
     * Posts the approval request, then re-syncs so the callback receives the refreshed histories
     * and attempts.
     */
    fun requestApprovalForAssessment(pidm: String, courseVersionId: String, assessmentId: String, callback: Callback<AssessmentResponseHolder>?) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val call = ServiceProvider.assessmentService.postAssessmentRequestApproval(pidm, courseVersionId, assessmentId)
            // The response's status and body are not checked; a rejected request still leads into
            // the sync.
            call.awaitResponse() // Ignore result.
            // The qualified receiver names the object's method from inside the coroutine's lambda.
            this@AssessmentsFacadeV2.syncAssessmentsHistoriesAndAttempts(pidm, courseVersionId, callback)
        }
    }

    /**
     * True as soon as any stored attempt for the code is passed; no stored attempts gives false.
     */
    private fun isAssessmentPassed(pidm: String, assessmentCode: String): Boolean {
        val data = AssessmentAttemptsDao.instance().getForAssessmentCode(pidm, assessmentCode)
        for (entity in data) {
            if (entity.isPassed) {
                return true
            }
        }
        return false
    }

    /**
     * Keyed by assessmentCode, with one attempts query per assessment. For example, A with a
     * failed and a passed attempt maps to true, and B with no attempts maps to false. Two
     * assessments sharing a code collapse into one entry.
     */
    fun getAssessmentPassedMapForCourse(pidm: String, courseVersionId: String): Map<String, Boolean> {

        // Do we really need to return a map here? Can this just be a list of entities?
        val assessments = AssessmentsDAO.instance().getByCourseVersionId(courseVersionId)
        val assessmentAttemptsMap = HashMap<String, Boolean>()
        for (assessment in assessments) {
            val isPassed = isAssessmentPassed(pidm, assessment.assessmentCode)
            assessmentAttemptsMap[assessment.assessmentCode] = isPassed
        }
        return assessmentAttemptsMap
    }

    /**
     * Null or empty input gives emptyString(). Otherwise Jsoup keeps only the text, so "<p>Hi
     * <b>there</b></p>" becomes "Hi there".
     */
    fun removeHTMLtags(stringIn: String?): String? {
        return if (stringIn != null && stringIn.isNotEmpty()) {
            val doc = Jsoup.parse(stringIn)
            doc.text()
        }
        else {
            emptyString()
        }
    }

    /**
     * Returns "" when there is no "<img". Otherwise it returns the text between the first src="
     * and the next ">, so <img src="a.png"> gives a.png. substringBetween gives null when either
     * marker is missing.
     */
    fun getImageUrlFromHtml(stringIn: String): String? {
        return if (stringIn.contains("<img")) {
            StringUtils.substringBetween(stringIn, "src=\"", "\">")
        } else {
            ""
        }
    }

    /**
     * Any exception from the DAO is printed and an empty list returned, so callers cannot tell a
     * failed read from a course with no attempts.
     */
    fun getAllAssessmentAttemptsForCourse(pidm: String, courseVersionId: String): List<AssessmentAttemptEntity> {
        try {
            return AssessmentAttemptsDao.instance().getForCourse(pidm, courseVersionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList()
    }

}
