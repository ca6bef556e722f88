/*
 * Builds flows of repository results for a student's degree plan and term learning plan by
 * combining the local DAO, the network API and the student's engagement data. For the degree plan,
 * engagements are loaded first and any cached plan is emitted next. The fetched plan then has its
 * current-term courses adjusted, is saved, and is emitted. The learning plan is fetched, mapped to
 * entities, stored, and read back from the DAO. Network errors and failed conversions inside these
 * blocks are emitted as ResultRepository.Error values.
 */
package edu.welvedor.students.mvvm.repository.degreeplan

import edu.welvedor.students.mvvm.db.dao.DegreePlanDao
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullDegreePlanDataDTO
import edu.welvedor.students.mvvm.db.model.degreeplan.TermLearningPlanEntity
import edu.welvedor.students.mvvm.db.model.degreeplan.toTermLearningEntity
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.mvvm.repository.courses.RepositoryStudentEngagement
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.degreeplan.DegreePlanApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is used both for repositoryFlow and for the
 * engagement lookup.
 */
class DegreePlanRepository(
    private val api: DegreePlanApi,
    private val dao: DegreePlanDao,
    private val repositoryStudentEngagement: RepositoryStudentEngagement,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DegreePlanRepositoryDefault {


    override fun getDegreePlan(pidm: String): Flow<ResultRepository<FullDegreePlanData>> {

        return repositoryFlow(dispatcher) {


            // This runs before anything is emitted, so collectors wait for the whole engagement
            // flow to finish before even the cached plan appears. Null means the engagement flow's
            // last result was not a success.
            val studentEngagements = fetchStudentEngagements(pidm)

            // A cached plan, if present, is emitted before the network call; with an empty cache
            // nothing is emitted here, so collectors may see only one value.
            val firstFullDegreePlan = dao.getFirstFullDegreePlan()

            firstFullDegreePlan?.let {
                emit(
                    ResultRepository.Success(
                        it
                    )
                )
            }

            when (val fullDegreePlanDataDTO = api.getDegreePlanData(pidm)) {

                is ResultNetwork.Success -> {

                    // A null conversion result falls through to the run block below and emits the
                    // generic error.
                    FullDegreePlanDataDTO.toFullDegreePlanData(fullDegreePlanDataDTO.data)
                        ?.let { fullDegreePlanData ->

                            try {

                                // Only the first term with current == true is adjusted; if no term
                                // matches, the loop is skipped and the plan is saved unchanged.
                                val termShort = fullDegreePlanData.terms.firstOrNull {
                                    it.termEntity.current == true
                                }
                                // Courses of the current term are adjusted using the student's matching engagement
                                termShort?.termCourse?.forEach { shortEntity ->
                                    studentEngagements?.find {
                                        // A match needs the same pidm, course version and a start
                                        // term equal to the course's term code. A non-numeric pidm
                                        // or version id makes toLong throw, which the catch turns
                                        // into the generic error.
                                        it.pidm == pidm.toLong() && it.courseVersionId == shortEntity.termCourseEntity.courseVersionId.toLong()
                                                && it.startTerm == shortEntity.termCourseEntity.termCode
                                    }.let { engagementEntity ->

                                        if (shortEntity.termCourseEntity.completed == false && shortEntity.termCourseEntity.courseStatus == "enrolled" && engagementEntity != null) {
                                            // An incomplete course marked "enrolled" becomes
                                            // Active only when a matching engagement exists;
                                            // otherwise it keeps its status.
                                            shortEntity.termCourseEntity.courseStatusCode =
                                                CourseState.Active
                                        }
                                        // This is checked after the step above, so a course just
                                        // set to Active never reaches it; only Passed courses with
                                        // a match take the engagement's start date.
                                        if (shortEntity.termCourseEntity.courseStatusCode == CourseState.Passed && engagementEntity != null) {
                                            shortEntity.termCourseEntity.startDate =
                                                engagementEntity.startDate
                                        }
                                    }
                                }

                                // The plan is saved before the emit, so a save failure goes to the
                                // catch and no success is emitted for that plan.
                                dao.insertFullDegreePlanData(fullDegreePlanData)

                                emit(
                                    ResultRepository.Success(
                                        fullDegreePlanData
                                    )
                                )
                            } catch (e: Exception) {
                                emit(
                                    ResultRepository.Error(
                                        Exception("Degree plan could not be fetched")
                                    )
                                )
                            }
                        } ?: run {
                        emit(
                            ResultRepository.Error(
                                Exception("Degree plan could not be fetched")
                            )
                        )
                    }
                }

                is ResultNetwork.Error -> {
                    // Error wraps error.exception, while FatalError below wraps the error value
                    // itself.
                    emit(ResultRepository.Error(Exception(fullDegreePlanDataDTO.error.exception)))
                }

                is ResultNetwork.FatalError -> {
                    emit(ResultRepository.Error(Exception(fullDegreePlanDataDTO.error)))

                }
            }


        }

    }

    override fun getLearningPlan(pidm: String): Flow<ResultRepository<List<TermLearningPlanEntity>>> {

        return repositoryFlow(dispatcher) {


            when (val termLearningPlanDTO = api.getLearningPlan(pidm)) {
                is ResultNetwork.Success -> {

                    termLearningPlanDTO.data.map {
                        it.toTermLearningEntity()
                    }.let {
                        // An empty mapped list emits an error rather than an empty success.
                        if (!it.isNullOrEmpty()) {
                            try {
                                dao.insertFullTermLearning(it)
                                // All stored rows are re-read after the insert, with null rows
                                // dropped, so the result can include terms stored by earlier calls
                                // as well as those just fetched.
                                val allTermLearningPlanEntity = dao.getAllTermLearningPlanEntity().filterNotNull()
                                emit(ResultRepository.Success(allTermLearningPlanEntity))
                            } catch (e: Exception) {
                                emit(
                                    ResultRepository.Error(
                                        Exception("Term Learning Plan could not be fetched")
                                    )
                                )
                            }
                        } else {
                            emit(
                                ResultRepository.Error(
                                    Exception("Term Learning Plan could not be fetched")
                                )
                            )
                        }

                    }
                }

                is ResultNetwork.Error -> {

                    emit(
                        ResultRepository.Error(
                            Exception(termLearningPlanDTO.error.exception)
                        )
                    )
                }

                is ResultNetwork.FatalError -> {
                    emit(ResultRepository.Error(Exception(termLearningPlanDTO.error)))

                }
            }
        }

    }

    /**
     * last() collects the engagement flow to its final value and throws NoSuchElementException if
     * that flow emits nothing; only a final Success yields data, and anything else gives null.
     */
    private suspend fun fetchStudentEngagements(pidm: String): List<StudentEngagementEntity>? {
        return withContext(dispatcher) {

            (repositoryStudentEngagement.fetchStudentEngagements(pidm)
                .last() as? ResultRepository.Success<List<StudentEngagementEntity>>)?.let {
                it.data
            }
        }
    }

}
