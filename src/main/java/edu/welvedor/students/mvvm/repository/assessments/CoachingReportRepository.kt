/*
 * Serves coaching reports and pre-assessment reports as flows of results on the IO dispatcher,
 * combining the network API with local storage through two DAOs. The coaching report flow emits
 * the stored copy first, if one exists, then fetches from the network, stores the fresh copy and
 * emits it, or emits an error. The pre-assessment flow goes straight to the network, then stores
 * the result and remembers it in currentPreAssessmentReport. getQuestion reads from the same
 * pre-assessment DAO that getPreAssessmentReport writes to.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.mvvm.db.dao.CoachingReportDao
import edu.welvedor.students.mvvm.db.dao.PreAssessmentReportDao
import edu.welvedor.students.mvvm.db.model.coachingReport.CoachingReportModel
import edu.welvedor.students.mvvm.db.model.coachingReport.toModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel
import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportQuestionModel
import edu.welvedor.students.mvvm.db.model.preassessment.toModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.courseofstudy.CoachingReportApi
import javax.inject.Inject

class CoachingReportRepository @Inject constructor(
    private val api: CoachingReportApi,
    private val dao: CoachingReportDao,
    private val preAssessmentDao: PreAssessmentReportDao,
    private val dispatcher: WGUDispatchers,
) : CoachingReportRepositoryDefault {
    /**
     * Stays null until a pre-assessment fetch succeeds, and afterwards holds the report from the
     * latest successful fetch.
     */
    override var currentPreAssessmentReport: PreAssessmentReportModel? = null

    override fun getCoachingReport(pidm: String, assessmentId: String, courseVersionId: String) = repositoryFlow<CoachingReportModel>(dispatcher.io) {
        // A cached report is emitted before the network call, so a failed call leaves the
        // collector with a cached success followed by an error.
        dao.getCoachingReport(assessmentId)?.let { emit(ResultRepository.Success(it)) }
        when (val result = api.getCoachingReport(pidm, assessmentId, courseVersionId)) {
            is ResultNetwork.Success -> result.data.toModel().let {
                // The report is stored before it is emitted, so the next call can emit it from the
                // cache first.
                dao.insertCoachingReportModel(it)
                emit(ResultRepository.Success(it))
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    override fun getPreAssessmentReport(pidm: String, assessmentCode: String, testDateSeconds: String) = repositoryFlow<PreAssessmentReportModel>(dispatcher.io) {
        when (val result = api.getPreAssessmentReport(pidm, assessmentCode, testDateSeconds)) {
            is ResultNetwork.Success -> result.data.toModel().let {
                preAssessmentDao.insertPreAssessmentReportModel(it)
                // The property is set before the emit, so a collector that reads it on receiving
                // the success sees this report.
                currentPreAssessmentReport = it
                emit(ResultRepository.Success(it))
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    override fun getQuestion(itemCode: String): PreAssessmentReportQuestionModel? =
        preAssessmentDao.getPreAssessmentReportQuestion(itemCode)
}
