package edu.welvedor.students.mvvm.repository.courses

import edu.welvedor.students.mvvm.db.dao.StudentEngagementDao
import edu.welvedor.students.mvvm.db.model.cosb.FullStudentEngagementDTO
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseofstudy.CourseApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Both the flows and the suspend functions run their network and database work on this dispatcher,
 * which defaults to Dispatchers.IO.
 */
class RepositoryStudentEngagement @Inject constructor(
    private val api: CourseApi,
    private val studentEngagementDao: StudentEngagementDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Fetches the student engagement for [pidm], [courseVersionId] and [startTerm] and maps it to a
     * [Flow] of [StudentEngagementEntity]s. A cached entry is emitted first; the network is only
     * queried when there is no cached entry, or when [forceRefresh] is true and the cached entry
     * is not started. False by default.
     */
    fun fetchStudentEngagement(
        pidm: String,
        courseVersionId: String,
        startTerm: String,
        forceRefresh: Boolean = false
    ): Flow<ResultRepository<StudentEngagementEntity?>> = repositoryFlow(dispatcher = dispatcher) {
        // The cache is keyed by courseVersionId and startTerm only; pidm is used just for the
        // network call.
        val localCacheResult = studentEngagementDao.getStudentEngagementByIdAndTerm(courseVersionId, startTerm)
        if (localCacheResult != null) {
            emit(ResultRepository.Success(localCacheResult))
            // a started engagement is served from the local cache only
            if (localCacheResult.isStarted) {
                return@repositoryFlow
            }
        }

        // Reached with no cached entry or an unstarted one; a cached entry is refetched only when
        // forceRefresh is true, so a missing entry is always fetched.
        if (!forceRefresh && localCacheResult != null) return@repositoryFlow
        when (val networkResult = api.getStudentEngagementForCourse(pidm, courseVersionId)) {
            is ResultNetwork.Success -> {
                val networkEngagement = networkResult.data

                // A response with no startTerm is accepted and stored under the requested
                // startTerm.
                if (networkEngagement.startTerm != null && networkEngagement.startTerm != startTerm) {
                    // engagement belongs to another term, so the local record is left untouched
                    emit(ResultRepository.Success(null))
                    return@repositoryFlow
                }

                val entity = with(FullStudentEngagementDTO) { networkEngagement.toFullEngagementEntity(startTerm) }
                if (entity == null) {
                    // the response could not be mapped
                    emit(ResultRepository.Success(null))
                    return@repositoryFlow
                }

                // Inserted before emitting so a later call finds this entry in the cache.
                studentEngagementDao.insertStudentEngagement(entity)
                emit(ResultRepository.Success(entity))
            }
            is ResultNetwork.Error -> {
                // Error wraps its exception, while FatalError wraps the error value itself.
                emit(ResultRepository.Error(Exception(networkResult.error.exception)))
            }
            is ResultNetwork.FatalError -> {
                emit(ResultRepository.Error(Exception(networkResult.error)))
            }
        }
    }

    suspend fun saveStudentEngagement(studentEntity: StudentEngagementEntity) {
        withContext(dispatcher) {
            studentEngagementDao.insertStudentEngagement(studentEntity)
        }
    }

    suspend fun getStudentEngagementByIdAndTerm(courseVersionId: String, startTerm: String): StudentEngagementEntity? =
        withContext(dispatcher) {
            studentEngagementDao.getStudentEngagementByIdAndTerm(courseVersionId, startTerm)
        }

    /**
     * Performs a related network request to fetch the student engagement information a pidm.
     * Network responses are mapped to and added to our local cache via [insertStudentEngagements]
     * and then returned as a [Flow] of [StudentEngagementEntity]s
     */
    fun fetchStudentEngagements(
        pidm: String
    ): Flow<ResultRepository<List<StudentEngagementEntity>>> = repositoryFlow(dispatcher = dispatcher) {
        val studentEngagements = when (val response = api.getStudentEngagements(pidm)) {
            is ResultNetwork.Success -> {
                val listOfEngagements = response.data
                listOfEngagements?.map {
                    // entries that fail to map become null and are dropped
                    with(FullStudentEngagementDTO) { it?.toFullEngagementEntity() }
                }?.filterNotNull()
            }
            is ResultNetwork.Error -> {
                emit(ResultRepository.Error(Exception(response.error.exception)))
                return@repositoryFlow
            }
            is ResultNetwork.FatalError -> {
                emit(ResultRepository.Error(Exception(response.error)))
                return@repositoryFlow
            }
        }

        // A null list emits an empty success and leaves the table unpurged, so earlier engagements
        // stay cached.
        if (studentEngagements == null) {
            emit(ResultRepository.Success(emptyList()))
            return@repositoryFlow
        }

        // clear previous results
        studentEngagementDao.purgeStudentEngagementTable()

        // insert and emit to consumers as a flow
        studentEngagementDao.insertStudentEngagements(studentEngagements)
        // The table was purged and refilled before this emit, so the cache now holds only the
        // entries that mapped.
        emit(ResultRepository.Success(studentEngagements))
    }
}
