/*
 * Fetches coaching reports for an assessment attempt and pre-assessment reports from
 * CoachingReportApi, maps the network responses into entities, saves them through DAOs got from
 * instance(), and exposes the results as Flows of ResultRepository built by repositoryFlow on the
 * io dispatcher. The attempt flow reads the stored attempt before calling the network and re-reads
 * it after saving, while the pre-assessment flow only emits what it just fetched and saved. The
 * converters nest top-down, report to question to item to option, and assessment to attempt to
 * competency to topic, filling most absent numbers and flags with 0 or false.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.android.model.dao.coachingreport.CoachingReportV3Dao
import edu.welvedor.students.android.model.dao.coachingreport.PreAssessmentCoachingReportDAO
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionItems
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.android.model.entity.coachingreport.CRAssessmentEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity
import edu.welvedor.students.android.model.entity.coachingreport.CRTopicEntity
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.courseofstudy.CoachingReportApi
import edu.welvedor.students.network.courseofstudy.entities.CRAssessment
import edu.welvedor.students.network.courseofstudy.entities.CRCompetency
import edu.welvedor.students.network.courseofstudy.entities.CRTopic
import edu.welvedor.students.network.courseofstudy.entities.CoachingReportAssessmentResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentQuestionItemResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentQuestionOptionResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportQuestionResponse
import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentReportResponse

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

/**
 * Keeps one piece of state, the last pre-assessment report fetched successfully; everything else
 * is read from or written to the DAOs on each call.
 */
class RepositoryCoachingReport @Inject constructor(
    internal val api: CoachingReportApi,
    private val dispatcher: WGUDispatchers
) : RepositoryCoachingReportDefault {

    /**
     * Set only on a successful getPreAssessmentReport, so it stays null until then and keeps the
     * previous report after a later network error.
     */
    override var currentPreAssessmentReport: PreAssessmentReport? = null

    // Emits the cached attempt first (if any), then the refreshed one after syncing from the API.
    override fun getCoachingReportForAttempt(
        pidm: String,
        assessmentId: String,
        courseVersionId: String,
        assessmentResultDate: String
    ): Flow<ResultRepository<CRAttemptEntity>> = repositoryFlow(dispatcher.io) {
        val dao = CoachingReportV3Dao.instance()
        // The stored attempt is looked up by assessmentResultDate alone; pidm, assessmentId and
        // courseVersionId are only passed to the API.
        var currentAttempt = dao.getAttempt(assessmentResultDate)
        if (currentAttempt != null)
            emit(ResultRepository.Success(currentAttempt))

        // The network call runs whether or not a stored attempt was found. Error wraps
        // result.error.exception and FatalError wraps result.error itself, so a collector may get
        // a stored attempt followed by an Error.
        api.getCoachingReportForAttempt(pidm, assessmentId, courseVersionId, assessmentResultDate).also { result ->
            when (result) {
                is ResultNetwork.Success -> {
                    // Saves the whole assessment with all its converted attempts, then re-reads by
                    // date, so what is emitted is the DAO's copy; if the response holds no attempt
                    // the DAO matches to that date, success emits nothing.
                    dao.createUpdateAll(convertToCRAssessmentEntity(result.data))
                    currentAttempt = dao.getAttempt(assessmentResultDate)
                    if (currentAttempt != null)
                        emit(ResultRepository.Success(currentAttempt))
                }
                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }

    override fun getPreAssessmentReport(
        pidm: String,
        assessmentCode: String,
        testDateSeconds: String
    ): Flow<ResultRepository<PreAssessmentReport>> = repositoryFlow(dispatcher.io) {
        // No stored report is read first, so nothing is emitted until the network call returns.
        api.getPreAssessmentReport(pidm, assessmentCode, testDateSeconds).also { result ->
            when (result) {
                is ResultNetwork.Success -> {
                    convertToPreAssessmentReport(result.data).let {
                        // Saved before being assigned and emitted, so by the time a collector
                        // receives it, both the DAO and currentPreAssessmentReport already hold
                        // it.
                        PreAssessmentCoachingReportDAO.instance().createOrUpdateAll(it)
                        currentPreAssessmentReport = it
                        emit(ResultRepository.Success(it))
                    }
                }
                is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
                is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
            }
        }
    }

    /**
     * Runs on the calling thread with no dispatcher switch. When the DAO has no question for the
     * id, it returns a placeholder with empty strings, zero ids and counts, an empty item list and
     * a new empty report, so callers never get null.
     */
    override fun getQuestion(questionId: Int) : PreAssessmentReportQuestion =
        PreAssessmentCoachingReportDAO.instance().getQuestion(questionId)?: PreAssessmentReportQuestion().apply {
            topQuestionText = emptyString()
            itemKey = emptyString()
            itemType = emptyString()
            isHasSubQuestions = false
            isCorrect = false
            candidateResponse = emptyString()
            deliveryNumber = 0
            itemCount = 0
            pamsTopicId = 0
            id = 0
            preAssessmentQuestionItems = listOf()
            preAssessmentReport = PreAssessmentReport()
        }

    private fun convertToPreAssessmentReport(response: PreAssessmentReportResponse): PreAssessmentReport =
        PreAssessmentReport().apply {
            assessmentCode = response.assessmentCode
            assessmentTitle = response.assessmentTitle
            // Unlike the other numbers, a missing attempt number defaults to 1, not 0; for example
            // null becomes 1 and 2 stays 2.
            attemptNumber = response.attemptNumber?.toInt() ?: 1
            attemptDateString = response.attemptDateString
            attemptDate = response.attemptDate?.toInt() ?: 0
            testDateSecondsDst = response.testDateSecondsDst?.toInt() ?: 0
            isPassed = response.isPassed ?: false
            arpId = response.arpId?.toInt() ?: 0
            // Calling map on a null list gives null, so listQuestions stays null, not empty, when
            // the response has no questions; the same holds for each nested list below.
            listQuestions = response.listQuestions?.map { convertToEntityPreAssessmentReportQuestion(it) }
        }

    private fun convertToEntityPreAssessmentReportQuestion(response: PreAssessmentReportQuestionResponse)
            : PreAssessmentReportQuestion = PreAssessmentReportQuestion().apply {
        // These two ids take the response value directly with only a 0 default, while the counts
        // below go through toInt.
        pamsTopicId = response.pamsTopicId ?: 0
        studyPlanTopicIdPreAss = response.studyPlanTopicIdPreAss ?: 0
        deliveryNumber =  response.deliveryNumber?.toInt() ?: 0
        // Text fields are copied as they are and may be null.
        itemType = response.itemType
        topQuestionText = response.topQuestionText
        candidateResponse = response.candidateResponse
        itemKey = response.itemKey
        itemCount = response.itemCount?.toInt() ?: 0
        isHasSubQuestions = response.hasSubQuestions ?: false
        isCorrect = response.isCorrect ?: false
        preAssessmentQuestionItems =
            response.preAssessmentQuestionItems?.map { convertToPreAssessmentQuestionItems(it) }
    }

    private fun convertToPreAssessmentQuestionItems(response: PreAssessmentQuestionItemResponse)
            : PreAssessmentQuestionItems =  PreAssessmentQuestionItems().apply {
        subQuestionText = response.subQuestionText
        // optionsList stays null when the response has no options.
        optionsList = response.options?.map { convertToPreAssessmentQuestionOption(it) }
    }

    private fun convertToPreAssessmentQuestionOption(response: PreAssessmentQuestionOptionResponse)
            : PreAssessmentQuestionOption = PreAssessmentQuestionOption().apply {
        studentAnswer = response.studentAnswer
        correctAnswer = response.correctAnswer
        answerChoice = response.answerChoice
        option = response.option
    }

    /**
     * The only converter that isn't private; getCoachingReportForAttempt passes its result
     * straight to createUpdateAll.
     */
    fun convertToCRAssessmentEntity(response: CoachingReportAssessmentResponse): CRAssessmentEntity =
        CRAssessmentEntity().apply {
            pidm = response.pidm
            assessmentId = response.assessmentId
            assessmentBannerCode = response.assessmentBannerCode
            assessmentTitle = response.assessmentTitle
            studyPlanId = response.studyPlanId
            studyPlanType = response.studyPlanType
            courseDescription = response.courseDescription
            courseVersion = response.courseVersion
            courseVersionId = response.courseVersionId
            isUseSuggestedStudy = response.useSuggestedStudy ?: false
            // Each attempt goes through convertToCRAttempt, which in turn converts its
            // competencies and their topics.
            attempts = response.attempts?.map { convertToCRAttempt(it) }
        }

    private fun convertToCRAttempt(attempt: CRAssessment)
            : CRAttemptEntity = CRAttemptEntity().apply {
        // arpId is copied without a default, unlike the counts and times that follow.
        arpId = attempt.arpId
        totalTimeInMinutes = attempt.totalTimeInMinutes?.toInt() ?: 0
        timeAllottedInMinutes = attempt.timeAllottedInMinutes?.toInt() ?: 0
        numberOfItems = attempt.numberOfItems?.toInt() ?: 0
        isPassed = attempt.isPassed ?: false
        hasPreAssessmentReport = attempt.hasPreAssessmentReport ?: false
        // Missing strings on an attempt become "", but competency and topic strings are copied
        // unchanged and may stay null.
        competencyRating = attempt.competencyRating ?: ""
        percentWidth = attempt.percentWidth ?: ""
        testDate = attempt.testDate ?: ""
        // testDateSeconds takes the response value with a 0 default and no toInt step.
        testDateSeconds = attempt.testDateSeconds ?: 0
        locationType = attempt.locationType ?: ""
        competencies = attempt.competencies?.map { convertToCRCompetencyEntity(it) }
    }

    private fun convertToCRCompetencyEntity(competency: CRCompetency)
            : CRCompetencyEntity = CRCompetencyEntity().apply {
        competencyTitle = competency.competencyTitle
        competencyRating = competency.competencyRating
        // Here percentWidth is an integer from toInt with a 0 default, whereas on the attempt it
        // is a string defaulting to "".
        percentWidth = competency.percentWidth?.toInt() ?: 0
        assessmentPercentage = competency.assessmentPercentage?.toInt() ?: 0
        topics = competency.topics?.map { convertToCRTopicEntity(it) }
    }

    private fun convertToCRTopicEntity(topic: CRTopic) : CRTopicEntity =
        CRTopicEntity().apply {
            topicTitle = topic.topicTitle
            competency = topic.competency
            pamsTopicId = topic.pamsTopicId
            studyPlanTopicId = topic.studyPlanTopicId
            studyPlanDeepLink = topic.studyPlanDeepLink
            domain = topic.domain
            subdomain = topic.subdomain
            isSuggestedStudy = topic.isSuggestedStudy ?: false
        }
}
