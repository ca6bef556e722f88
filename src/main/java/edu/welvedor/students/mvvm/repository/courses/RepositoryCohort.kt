/*
 * Serves a course version's cohorts as a flow that first emits whatever the local cohort table
 * holds, then asks the course API and emits again. A network success is written through the DAO
 * and read back, so the second emission comes from the database; network failures emit an error
 * after the cached list.
 */
package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.dao.CohortDao
import edu.welvedor.students.mvvm.db.model.cohort.CohortWithSessions
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi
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
     * Only the API call uses pidm, while courseVersionId keys both lookups and is stamped on every
     * mapped cohort.
     */
    fun fetchCohorts(pidm: String, courseVersionId: String): Flow<ResultRepository<List<CohortWithSessions>>> {
        return repositoryFlow(dispatcher) {
            // First try to get from local database
            val localCohorts = cohortDao.getCohorts(courseVersionId)
            // This is emitted even when empty, so collectors can see an empty success first.
            emit(ResultRepository.Success(localCohorts))
            
            // Then fetch from network
            when (val networkResult = courseApi.getCohorts(pidm, courseVersionId)) {
                is ResultNetwork.Success -> {
                    // A null cohort list becomes empty, so the insert receives an empty list.
                    val cohorts = networkResult.data.cohorts.orEmpty()
                        .map { it.toCohortWithSessions(courseVersionId) }
                    cohortDao.insertCohortsWithSessions(cohorts)
                    
                    // Return updated data from local database
                    val updatedCohorts = cohortDao.getCohorts(courseVersionId)
                    emit(ResultRepository.Success(updatedCohorts))
                }
                
                is ResultNetwork.Error -> {
                    // An error without an exception still emits an Error, carrying a bare
                    // Exception.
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
