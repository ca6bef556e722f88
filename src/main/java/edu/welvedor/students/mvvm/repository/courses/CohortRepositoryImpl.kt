/*
 * Implements the cohort operations by calling the course API inside repositoryFlow on an injected
 * dispatcher, which defaults to IO. Each network result is mapped to a repository result: success
 * data passes through, an error without an exception becomes a plain Exception, and a fatal
 * error's payload is passed on as the error. Only the fetch path touches the local database,
 * writing the fetched cohorts before reading them back. Enroll and unenroll take the student
 * identifier from SessionManager, while fetch receives it as a parameter.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.dao.CohortDao
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.courseofstudy.entities.DeleteCohortsRequest
import edu.welvedor.students.network.courseofstudy.entities.EnrollCohortSessionResponse
import edu.welvedor.students.network.courseofstudy.entities.PostCohortRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Passing a dispatcher changes where every flow's block runs; Dispatchers.IO is used when it is
 * omitted.
 */
class CohortRepositoryImpl @Inject constructor(
    private val courseApi: CourseApi,
    private val cohortDao: CohortDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CohortRepository {
    override fun fetchCohorts(
        pidm: String,
        courseVersionId: String
    ): Flow<ResultRepository<List<CohortWithSessions>>> =
        repositoryFlow(dispatcher) {
            when (val response = courseApi.getCohorts(pidm, courseVersionId)) {
                is ResultNetwork.Success -> {
                    // A null cohort list inserts an empty list; each cohort is tagged with
                    // courseVersionId so that the read below can find it.
                    cohortDao.insertCohortsWithSessions(
                        response.data.cohorts?.map { it.toCohortWithSessions(courseVersionId) } ?: listOf()
                    )
                    // Emits the DAO's rows for this course version rather than the network list,
                    // so the result is what the database holds after the insert.
                    emit(
                        ResultRepository.Success(
                            cohortDao.getCohorts(courseVersionId)
                        )
                    )
                }

                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(
                        response.error.exception ?: Exception()
                    )
                )

                is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
            }
        }

    override fun unenrollCohort(
        courseID: String,
        enrollmentId: String
    ): Flow<ResultRepository<EnrollCohortSessionResponse>> =
        repositoryFlow(dispatcher) {
            // enrollmentId goes both into the call arguments and into the DeleteCohortsRequest
            // body.
            when (val response = courseApi.deleteCohorts(
                SessionManager.getPidm(),
                courseID,
                enrollmentId,
                DeleteCohortsRequest(enrollmentId)
            )) {
                is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))

                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(
                        response.error.exception ?: Exception()
                    )
                )

                is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
            }
        }

    override fun enrollCohort(
        courseID: String,
        cohortId: String,
        offeringId: String
    ): Flow<ResultRepository<EnrollCohortSessionResponse>> =
        repositoryFlow(dispatcher) {
            // Unlike unenroll, no enrollment id is sent; the body carries the chosen cohortId and
            // offeringId.
            when (val response = courseApi.postCohorts(
                SessionManager.getPidm(),
                courseID,
                PostCohortRequest(cohortId, offeringId)
            )) {
                is ResultNetwork.Success -> emit(ResultRepository.Success(response.data))
                is ResultNetwork.Error -> emit(
                    ResultRepository.Error(
                        response.error.exception ?: Exception()
                    )
                )

                is ResultNetwork.FatalError -> emit(ResultRepository.Error(response.error))
            }
        }
}
