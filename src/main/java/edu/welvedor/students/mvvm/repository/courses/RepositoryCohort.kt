package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.dao.CohortDao
import edu.welvedor.students.mvvm.db.model.cohort.CohortEntity
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.db.model.cohort.SessionCohort
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.courseofstudy.entities.Cohort
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class RepositoryCohort @Inject constructor(
    private val courseApi: CourseApi,
    private val cohortDao: CohortDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Emits twice on success: first the cached rows, then the rows re-read after the network
     * result is stored. On failure, a Success with the cached rows comes before the Error.
     */
    fun fetchCohorts(pidm: String, courseVersionId: String): Flow<ResultRepository<List<CohortWithSessions>>> {
        return repositoryFlow(dispatcher) {
            // First try to get from local database
            val localCohorts = cohortDao.getCohorts(courseVersionId)
            // Emitted before the network call so collectors can show cached data at once. The list
            // is empty when nothing has been stored yet.
            emit(ResultRepository.Success(localCohorts))
            
            // Then fetch from network
            when (val networkResult = courseApi.getCohorts(pidm, courseVersionId)) {
                is ResultNetwork.Success -> {
                    // A null cohorts list is treated as empty, so the insert below receives an
                    // empty list.
                    val cohorts = networkResult.data.cohorts.orEmpty()
                        .map { it.toCohortWithSessions(courseVersionId) }
                    cohortDao.insertCohortsWithSessions(cohorts)
                    
                    // Return updated data from local database
                    val updatedCohorts = cohortDao.getCohorts(courseVersionId)
                    emit(ResultRepository.Success(updatedCohorts))
                }
                
                is ResultNetwork.Error -> {
                    // The network error may carry no exception, so a bare Exception keeps the
                    // emitted Error non-null.
                    val error = networkResult.error.exception ?: Exception()
                    
                    emit(ResultRepository.Error(error))
                }
                
                is ResultNetwork.FatalError -> {
                    emit(ResultRepository.Error(networkResult.error))
                }
            }
        }
    }

}

/**
 * Null fields become empty strings or false. A cohort without an id gets an empty cohortId on its
 * entity and every session row, so such cohorts all share that value.
 */
fun Cohort.toCohortWithSessions(courseVersionID: String): CohortWithSessions {
    return CohortWithSessions(
        CohortEntity(
            cohortId = this.id.orEmpty(),
            courseVersionId = courseVersionID,
            cohortName = this.cohortName.orEmpty(),
            description = this.description.orEmpty(),
            relatedCourses = this.relatedCourses.orEmpty(),
            email = this.email.orEmpty(),
            phoneNumberAndCode = this.phoneNumberAndCode.orEmpty(),
            eventUrl = this.eventUrl.orEmpty(),
            enrollmentId = this.enrollmentId.orEmpty(),
            enrolledSession = this.enrolledSession.orEmpty(),
            sessionId = this.sessionId.orEmpty(),
            isFirstInSection = this.isFirstInSection ?: false
        ),
        sessions = this.sessions.orEmpty().map { session ->
            SessionCohort(
                cohortId = this.id.orEmpty(),
                sessionId = session.id.orEmpty(),
                startDate = session.startDate.orEmpty(),
                full = session.isFull ?: false,
                passDeadLine = session.passDeadLine ?: false,
                passEndDate = session.passEndDate ?: false,
                endDate = session.endDate.orEmpty(),
                liveEventDayAndTime = session.liveEventDayAndTime.orEmpty(),
                deadLine = session.deadLine.orEmpty()
            )
        }
    )
}
