/*
 * Caches a course's assessment data in local DAO tables and exposes it, along with a few direct
 * network calls, as flows of ResultRepository built by repositoryFlow on the injected dispatcher.
 * The cache-backed methods check the store first. When forced, or when nothing is stored, they
 * call getAssessmentHistoryAndAttempts, convert the response into an AssessmentResponseHolder,
 * write its four lists, and read the result back from the store, so callers receive stored rows
 * rather than the raw response. On a network failure they read the store again, and they emit an
 * Error only when that read is also null. The remaining methods turn a network Success into a
 * repository Success and any Error or FatalError into a repository Error.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.android.model.dao.assessment.AssessmentAttemptsDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentHistoryDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentUiStateDao
import edu.welvedor.students.android.model.dao.assessment.AssessmentsDAO
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentResponseHolder
import edu.welvedor.students.android.model.entity.assessment.UiState
import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttempt
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.assessment.AssessmentApi
import edu.welvedor.students.network.assessment.entities.AssessmentsStateResponse
import edu.welvedor.students.network.assessment.entities.AssessmentItem
import edu.welvedor.students.network.assessment.entities.AvailableAssessmentTimesResponse
import edu.welvedor.students.network.assessment.entities.PlgAndCptResponse
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentResponse
import edu.welvedor.students.network.assessment.entities.toHistoryState

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Holds no cached state of its own; all shared state lives in the DAO singletons reached through
 * instance(). The dispatcher defaults to IO and is used both for the flows and for every
 * withContext block.
 */
class RepositoryAssessments @Inject constructor(
    private val assessmentApi: AssessmentApi,
    private val emaServiceAPI: EmaServiceApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Message used by getEmaTasks and the cache-backed methods. The three direct calls at the end
     * emit an Exception with no message instead.
     */
    private val ERROR_NO_DATA_FOUND = "no data found, try again"
    /**
     * Emits exactly one value per collection and touches no local storage. Error and FatalError
     * are merged into the same Error, so collectors cannot tell them apart.
     */
    fun getEmaTasks(
        studentId: String,
        courseId: String,
        assessmentId: String
    ): Flow<ResultRepository<EmaAssessmentSummaryEntity>> = repositoryFlow(dispatcher) {
        when (val apiResponse =
            emaServiceAPI.getEmaAssessment(studentId, courseId, assessmentId)) {
            is ResultNetwork.Success -> {
                this.emit(ResultRepository.Success<EmaAssessmentSummaryEntity>(apiResponse.data))
            }
            is ResultNetwork.Error, is ResultNetwork.FatalError -> {
                this.emit(ResultRepository.Error(Exception(ERROR_NO_DATA_FOUND)))
            }
        }
    }

    /**
     * Emits exactly one value. Example: with forceUpdate false and three rows stored for the
     * course, those three rows are emitted and no request is made.
     */
    fun syncAssessmentsHistoriesAndAttempts(
        forceUpdate: Boolean,
        pidm: String,
        courseVersionId: String
    ) = repositoryFlow(dispatcher) {
        val localAssessments = retrieveLocalAssessmentsList(courseVersionId)
        // isNullOrEmpty treats a stored empty list the same as nothing stored, so an empty cache
        // always triggers a fetch.
        if (forceUpdate || localAssessments.isNullOrEmpty()) {
            val result = when (val apiResponse =
                assessmentApi.getAssessmentHistoryAndAttempts(pidm, courseVersionId)) {
                is ResultNetwork.Success -> {
                    // Logs the whole response payload at debug level.
                    Timber.tag("RepositoryAssessments.syncAssessmentsHistoriesAndAttempts").d("Pre-DATA ASSESSMENTS %s", "the data is ${apiResponse.data}")
                    // The returned list is read back from the store by courseVersionId after the
                    // write; it is not taken directly from the response.
                    val data = storeAndRetrieveAssessmentsList(pidm, courseVersionId, apiResponse.data)
                    Timber.tag("RepositoryAssessments.syncAssessmentsHistoriesAndAttempts").d("DATA ASSESSMENTS %s", "the data is $data")
                    data
                }
                is ResultNetwork.Error, is ResultNetwork.FatalError -> {
                    // This re-reads the same cache checked above. If the cache held an empty list
                    // and the request fails, the result is a non-null empty list, so
                    // Success(empty) is emitted rather than Error.
                    retrieveLocalAssessmentsList(courseVersionId)
                }
            }
            // apply returns its receiver, so a non-null result emits only Success. The run branch
            // runs only when the result is null.
            result?.apply {
                    this@repositoryFlow.emit(ResultRepository.Success<List<AssessmentEntity>>(this))
            } ?: run {
                this@repositoryFlow.emit(ResultRepository.Error(Exception(ERROR_NO_DATA_FOUND)))
            }
        }else{
            // The isNullOrEmpty check above lets the compiler treat localAssessments as non-null
            // here.
            this@repositoryFlow.emit(ResultRepository.Success<List<AssessmentEntity>>(localAssessments))
        }
    }

    /**
     * Follows the same cache-or-fetch pattern as the list sync, keyed on one assessment. Note that
     * a fetch still downloads and stores the whole course's data and then reads back just this one
     * row. The local lookup uses assessmentId alone, not pidm or course.
     */
    fun getAssessmentById(
        forceUpdate: Boolean, pidm: String, courseVersionId: String, assessmentId: String
    ) = repositoryFlow(dispatcher) {
        val localAssessment: AssessmentEntity? =
            retrieveLocalAssessmentEntity(assessmentId)

        if (forceUpdate || localAssessment == null) {
            val result = when (val apiResponse =
                assessmentApi.getAssessmentHistoryAndAttempts(pidm, courseVersionId)) {
                is ResultNetwork.Success -> {
                    // Stores every assessment in the course response, then returns only the row
                    // whose id matches. It returns null if the response lacks that id and the row
                    // was never stored.
                    storeAndRetrieveAssessmentById(pidm, courseVersionId, assessmentId, apiResponse.data)
                }
                is ResultNetwork.Error, is ResultNetwork.FatalError -> {
                    retrieveLocalAssessmentEntity(assessmentId)
                }
            }

            result?.apply {
                    this@repositoryFlow.emit(ResultRepository.Success(this))
            } ?: run {
                this@repositoryFlow.emit(ResultRepository.Error(Exception(ERROR_NO_DATA_FOUND)))
            }
        } else {
            this@repositoryFlow.emit(ResultRepository.Success<AssessmentEntity>(localAssessment))
        }
    }

    /**
     * Builds an AssessmentAttempt from three lookups scoped to SessionManager.getPidm(), not to
     * any pidm passed by a caller. The attempt is found by assessmentCode; history and UI state
     * are found by assessmentId. A null attempt or history is passed through as-is, but a missing
     * UI state makes the whole result null.
     */
    private suspend fun fetchLocalAssessmentAttempt(assessment: AssessmentEntity): AssessmentAttempt? =
        withContext(dispatcher) {
            val attempt = AssessmentAttemptsDao.instance()
                .getForAssessmentCode(SessionManager.getPidm(), assessment.assessmentCode)
            val assessmentHistory = AssessmentHistoryDao.instance()
                .getForAssessmentId(SessionManager.getPidm(), assessment.assessmentId)
            val assessmentUiState = AssessmentUiStateDao.instance()
                .getForAssessmentId(SessionManager.getPidm(), assessment.assessmentId)
            if (assessmentUiState == null) null
            else AssessmentAttempt(assessment, attempt, assessmentHistory, assessmentUiState)

        }

    /**
     * Can emit up to two values: a cached attempt first, then one built after refreshing. The
     * network call is made on every collection, whatever forceUpdate is. forceUpdate only
     * suppresses the cached first emission.
     */
    fun getAssessmentAttempts(
        pidm: String, courseVersionId: String, assessmentId: String, forceUpdate: Boolean = false
    ): Flow<ResultRepository<AssessmentAttempt>> = repositoryFlow(dispatcher) {

        if (!forceUpdate) {
            // Emits nothing here when the entity or its UI state is missing, and falls through to
            // the fetch.
            retrieveLocalAssessmentEntity(assessmentId)?.let { localAssessment ->
                fetchLocalAssessmentAttempt(localAssessment)?.let { attempt ->
                    this@repositoryFlow.emit(ResultRepository.Success<AssessmentAttempt>(attempt))
                }

            }
        }

        val assessment = when (val apiResponse =
            assessmentApi.getAssessmentHistoryAndAttempts(pidm, courseVersionId)) {
            is ResultNetwork.Success -> {
                storeAndRetrieveAssessmentById(pidm, courseVersionId, assessmentId, apiResponse.data)
            }

            is ResultNetwork.Error, is ResultNetwork.FatalError -> {
                // On failure this uses the stored entity, so the second emission can repeat the
                // first one unchanged.
                retrieveLocalAssessmentEntity(assessmentId)
            }
        }

        // Error is emitted only when no entity exists at all. If the entity exists but has no UI
        // state row, nothing is emitted here, and the flow may end with only the cached value or
        // with no value.
        assessment?.also { newAssessment ->
            fetchLocalAssessmentAttempt(newAssessment)?.let { withNewAssessmentAttempt ->
                this@repositoryFlow.emit(ResultRepository.Success<AssessmentAttempt>(withNewAssessmentAttempt))
            }
        } ?: run {
            this@repositoryFlow.emit(ResultRepository.Error(Exception(ERROR_NO_DATA_FOUND)))
        }
    }

    /**
     * A null response gives a null holder. storeAssessments still runs with null lists, and its
     * deleteAll call clears the course's UI states, before the list is read back.
     */
    private suspend fun storeAndRetrieveAssessmentsList(
        pidm: String,
        courseVersionId: String,
        assessmentsStateResponse: AssessmentsStateResponse?
    ): List<AssessmentEntity>? {
        return withContext(dispatcher) {
            val assessmentResponseHolder = assessmentsStateResponse?.toAssessmentResponseHolder(pidm, courseVersionId)
            storeAssessments(pidm, courseVersionId, assessmentResponseHolder)
            retrieveLocalAssessmentsList(courseVersionId)
        }
    }

    /**
     * Same write path as storeAndRetrieveAssessmentsList, but the read-back returns a single row
     * by assessmentId.
     */
    private suspend fun storeAndRetrieveAssessmentById(
        pidm: String,
        courseVersionId: String,
        assessmentId: String,
        assessmentsStateResponse: AssessmentsStateResponse?
    ): AssessmentEntity? {
        return withContext(dispatcher) {
            val assessmentResponseHolder = assessmentsStateResponse?.toAssessmentResponseHolder(pidm, courseVersionId)
            storeAssessments(pidm, courseVersionId, assessmentResponseHolder)
            retrieveLocalAssessmentEntity(assessmentId)
        }
    }

    /**
     * Entities, histories and attempts go straight to their DAO write calls with no delete first;
     * only UI states are cleared per pidm and course here.
     */
    private suspend fun storeAssessments(pidm: String, courseVersionId: String, assessmentResponseHolder: AssessmentResponseHolder?) {
        withContext(dispatcher) {
            AssessmentsDAO.instance().createAndUpdate(assessmentResponseHolder?.assessmentEntities)
            AssessmentHistoryDao.instance()
                .createUpdate(assessmentResponseHolder?.assessmentHistoryEntities)
            AssessmentAttemptsDao.instance()
                .createUpdate(assessmentResponseHolder?.assessmentAttemptEntities)
            // This course's UI states are cleared before insert so states from earlier responses do
            // not survive; other courses keep theirs. Keep this order: inserting first would have
            // the new rows deleted.
            AssessmentUiStateDao.instance()
                .deleteAll(pidm, courseVersionId)
            AssessmentUiStateDao.instance()
                .createOrUpdate(assessmentResponseHolder?.assessmentUiState)
        }
    }

    /**
     * May return null or an empty list; the callers above treat these differently.
     */
    private suspend fun retrieveLocalAssessmentsList(courseVersionId: String): List<AssessmentEntity>? =
        withContext(dispatcher) {
            AssessmentsDAO.instance().getByCourseVersionId(courseVersionId)
        }

    private suspend fun retrieveLocalAssessmentEntity(assessmentId: String): AssessmentEntity? =
        withContext(dispatcher) {
            AssessmentsDAO.instance().getById(assessmentId)
        }

    /**
     * Walks the response's assessment list once. The map builds the entity list, while UI states,
     * histories and attempts are collected into side lists along the way. Example: two items, the
     * first with a history holding three attempts and the second null, give 2 entities, 2 UI
     * states, 1 history and 3 attempts.
     */
    private fun AssessmentsStateResponse.toAssessmentResponseHolder(
        pidm: String,
        courseVId: String
    ): AssessmentResponseHolder {
        val assessmentHistoryEntities = arrayListOf<AssessmentHistoryEntity>()
        val assessmentAttemptEntities = arrayListOf<AssessmentAttemptEntity>()
        val assessmentUiStates = arrayListOf<UiState>()

        // If the response has no assessment list, this stays null and becomes an empty list in the
        // holder.
        val assessmentEntities: List<AssessmentEntity>? = assessment?.map { assessment ->
            val uiState = assessment?.uiState
            // A null item or missing uiState still adds a default UiState. That UiState gets no
            // withData call, so it carries no pidm, course or assessment id.
            val uiStateEntity = if (assessment == null || uiState == null) {
                UiState()
            } else {
                UiState().apply {
                    buttonAssessmentCenter = uiState.buttonAssessmentCenter
                    buttonSchedule = uiState.buttonSchedule
                    buttonRequestApproval = uiState.buttonRequestApproval
                    buttonAwaitingApproval = uiState.buttonAwaitingApproval
                    buttonTakeNow = uiState.buttonTakeNow
                    mobileState = uiState.mobileState
                    withData(pidm, courseVId, assessment.assessmentId?.toString())
                }
            }
            // One UI state is added per item, so this list has the same length as the entity list.
            assessmentUiStates.add(uiStateEntity)

            // History is optional per item. Its attempts are flattened into the single attempt
            // list shared by all items.
            assessment?.history?.let { historyResponse ->
                assessmentHistoryEntities.add(AssessmentHistoryEntity().apply {
                    historyResponse.attempts?.forEach { attemptResponse ->
                        assessmentAttemptEntities.add(AssessmentAttemptEntity().apply {
                            // Every attempt copies its history's type, code and state. Null
                            // strings become "" and a null isPreAssessment becomes false.
                            withData(
                                username ?: "",
                                historyResponse.type ?: "",
                                historyResponse.assessmentCode ?: "",
                                assessment.isPreAssessment ?: false,
                                pidm, courseVId, historyResponse.state
                            )
                            attemptNumber = attemptResponse.attemptNumber
                            score = attemptResponse.score
                            status = attemptResponse.status
                            isPendingApproval = attemptResponse.pendingApproval
                            isDenied = attemptResponse.denied
                            isApproved = attemptResponse.approved
                            isPassed = attemptResponse.passed
                            // Missing numeric dates become 0, while their string forms are copied
                            // as-is and may stay null.
                            scheduleDate = attemptResponse.scheduleDate ?: 0
                            referredDate = attemptResponse.referredDate ?: 0
                            resultDate = attemptResponse.resultDate ?: 0
                            lastApprovalStatus = attemptResponse.lastApprovalStatus
                            scheduleDateStr = attemptResponse.scheduleDateString
                            referredDateStr = attemptResponse.referredDateString
                            resultDateStr = attemptResponse.resultDateString
                        })
                    }
                    assessmentCode = historyResponse.assessmentCode
                    type = historyResponse.type
                    testAssessmentUrl = historyResponse.testAssessmentUrl
                    isEnrolled = historyResponse.enrolled ?: false
                    assessmentCenterUrl = historyResponse.assessmentCenterUrl
                    // A null state stays null; otherwise it is converted with toHistoryState.
                    state = historyResponse.state?.toHistoryState()
                    // Here the assessment id comes before the course id, which is the reverse of
                    // the UiState withData call above.
                    withData(pidm, assessment?.assessmentId?.toString(), courseVId)
                })
            }

            // Also runs for null items, giving an entity with none of its fields set, not even
            // courseVersionId.
            assessment.toEntity(courseVId)
        }

        return AssessmentResponseHolder().apply {
            this.assessmentEntities = assessmentEntities ?: listOf()
            this.assessmentAttemptEntities = assessmentAttemptEntities
            this.assessmentUiState = assessmentUiStates
            this.assessmentHistoryEntities = assessmentHistoryEntities
        }
    }

    /**
     * Numeric ids and versions are stored as strings. courseVersionId comes from the caller's
     * argument, not from the item, so rows can be found by the id the app requested with. A null
     * receiver returns a default entity.
     */
    private fun AssessmentItem?.toEntity(courseVersionIdFormStudent: String): AssessmentEntity {
        val item = AssessmentEntity()
        if (this != null) {
            item.courseId = this.courseId?.toString()
            item.assessmentType = this.assessmentType
            item.courseCode = this.courseCode
            item.assessmentStateStr = this.assessmentStateStr
            item.setHasPreAssessment(this.hasPreassessment ?: false)
            item.courseVersion = this.courseVersion?.toString()
            item.assessmentCode = this.assessmentCode
            item.assessmentId = this.assessmentId?.toString()
            item.preAssessmentId = this.preAssessmentId
            item.assessmentTitle = this.assessmentTitle
            item.preAssessmentUrl = this.preAssessmentUrl
            item.courseVersionId = courseVersionIdFormStudent
            item.assessmentTypeCode = this.assessmentTypeCode
            item.setIsPreAssessment(this.isPreAssessment ?: false)
            item.numberOfItems = this.numberOfItems
            item.timeAllotedInMinutes = this.timeAllotedInMinutes
            item.assessmentSubType = this.assessmentSubType
            item.cutScorePercentage = this.cutScorePercentage
            item.assessmentState = this.assessmentState
            item.assessmentSubTypeCode = this.assessmentSubTypeCode?.toString()
        }
        return item
    }

    /**
     * Makes a single request with no caching; errors emit an Exception with no message.
     */
    fun getPlgAndCptData(
        pidm: String, courseVersionId: String
    ): Flow<ResultRepository<PlgAndCptResponse>> = repositoryFlow(dispatcher) {
        val plgAndCPTModuleAssessmentsResponse = assessmentApi.getPlgAndCptData(pidm, courseVersionId)
        when (plgAndCPTModuleAssessmentsResponse) {
            is ResultNetwork.Success -> this.emit(ResultRepository.Success(plgAndCPTModuleAssessmentsResponse.data))
            is ResultNetwork.Error, is ResultNetwork.FatalError -> this.emit(ResultRepository.Error(Exception()))
        }
    }

    /**
     * Forwards all five arguments unchanged and makes no local reads or writes.
     */
    fun getAvailableTimes(
        assessmentCode: String,
        studentPidm: String,
        daylightSavings: Boolean,
        takeItNow: Boolean,
        utcDate: String
    ): Flow<ResultRepository<AvailableAssessmentTimesResponse>> = repositoryFlow(dispatcher) {
        val availableTimes = assessmentApi.getAvailableTimes(
            assessmentCode,
            studentPidm,
            daylightSavings,
            takeItNow,
            utcDate
        )
        when (availableTimes) {
            is ResultNetwork.Success -> this.emit(ResultRepository.Success(availableTimes.data))
            is ResultNetwork.Error, is ResultNetwork.FatalError -> this.emit(ResultRepository.Error(Exception()))
        }
    }

    /**
     * Posts the request through getScheduleAssessment, passing pidm and the request by name, and
     * emits one value mapped from the response.
     */
    fun postScheduleAssessment(
        pidm:String,
        scheduleAssessmentRequest: ScheduleAssessmentRequest
    ):Flow<ResultRepository<ScheduleAssessmentResponse>> = repositoryFlow(dispatcher){
        val scheduleAssessmentResponse = assessmentApi.getScheduleAssessment(
            pidm = pidm,
            scheduleAssessmentRequest = scheduleAssessmentRequest
        )
        when(scheduleAssessmentResponse){
            is ResultNetwork.Success -> this.emit(
                ResultRepository.Success(scheduleAssessmentResponse.data!!))
            is ResultNetwork.Error, is ResultNetwork.FatalError
            -> this.emit(ResultRepository.Error(Exception()))
        }
    }
}
