/*
 * Wraps the faculty network calls and a local mentor database behind flows of ResultRepository
 * values, each built by repositoryFlow on the injected dispatcher. getFaculties and getMentor read
 * the database first unless forceRefresh is set. Otherwise they call api.getFaculties, map the
 * items with toModel, store them through dao.insertFacultyModels and then emit. getFacultyGroup
 * always calls the network and stores the group it gets back. Availability and booking pass
 * network results straight through without touching the database.
 */
package edu.welvedor.students.mvvm.repository.faculty

import edu.welvedor.students.mvvm.db.dao.MentorDao
import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyType
import edu.welvedor.students.mvvm.db.model.mentor.toEntity
import edu.welvedor.students.mvvm.extensions.toModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.faculty.FacultyApi
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentRequest
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body

class FacultyRepository @Inject constructor(
    private val api: FacultyApi,
    private val dao: MentorDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FacultyRepositoryDefault {
    override suspend fun getFaculties(
        username: String,
        forceRefresh: Boolean
    ): Flow<ResultRepository<List<FacultyModel>>> = repositoryFlow(dispatcher) {
        // With forceRefresh set to true, the cache read is skipped and the network is always
        // called.
        if (!forceRefresh) {
            val savedFaculties = dao.getFaculties()
            // isNullOrEmpty treats a null list and an empty list alike, so either one falls
            // through to the network and the !! below only runs on a non-empty list.
            if (savedFaculties.isNullOrEmpty().not()) {
                emit(ResultRepository.Success(savedFaculties!!))
                // Ends the flow block after the cached value, so no network call follows a cache
                // hit.
                return@repositoryFlow
            }
        }
        // In the failure branches, Error wraps result.error.exception while FatalError wraps
        // result.error itself.
        when (val result = api.getFaculties(username)) {
            is ResultNetwork.Success -> {
                val facultyItems = result.data.map { it.toModel() }
                // An empty network list is reported as an error and nothing is written to the
                // database.
                if (facultyItems.isEmpty()) {
                    emit(ResultRepository.Error(Exception("Faculties could not be fetched")))
                } else {
                    try {
                        // The insert runs before the emit, so a failing insert produces an error
                        // instead of data that was never stored.
                        dao.insertFacultyModels(facultyItems)
                        emit(ResultRepository.Success(facultyItems))
                    } catch (exception: Exception) {
                        emit(ResultRepository.Error(Exception("Faculties could not be fetched")))
                    }
                }
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    override suspend fun getFacultyGroup(
        courseCode: String,
        facultyId: String
    ): Flow<ResultRepository<FacultyGroupEntity>> = repositoryFlow(dispatcher) {
        // There is no cache read here; courseCode selects the group and facultyId is only used to
        // tag the stored entity.
        when (val result = api.getFacultyGroup(courseCode)) {
            is ResultNetwork.Success -> {
                // toEntity(facultyId) attaches the caller's facultyId to the group before it is
                // inserted.
                val facultyGroup = result.data.toEntity(facultyId)
                try {
                    dao.insertFacultyGroupEntity(facultyGroup)
                    emit(ResultRepository.Success(facultyGroup))
                } catch (exception: Exception) {
                    emit(ResultRepository.Error(Exception("Mentor Group could not be fetched")))
                }
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    override suspend fun getMentor(
        username: String,
        forceRefresh: Boolean
    ): Flow<ResultRepository<FacultyModel>> = repositoryFlow(dispatcher) {
        if (!forceRefresh) {
            // A null from dao.getMentor means no mentor is cached, so the network path runs.
            val savedMentor = dao.getMentor()
            if (savedMentor != null) {
                emit(ResultRepository.Success(savedMentor))
                return@repositoryFlow
            }
        }
        // This uses the same endpoint as getFaculties, so the whole faculty list is cached even
        // though only one entry is emitted.
        when (val result = api.getFaculties(username)) {
            is ResultNetwork.Success -> {
                val facultyItems = result.data.map { it.toModel() }
                if (facultyItems.isEmpty()) {
                    emit(ResultRepository.Error(Exception("Mentor could not be fetched")))
                } else {
                    try {
                        dao.insertFacultyModels(facultyItems)
                        // Picks the first STUDENT_MENTOR entry. If a list of two items holds no
                        // mentor, both are still stored but an error is emitted.
                        val mentor = facultyItems.firstOrNull { it.type == FacultyType.STUDENT_MENTOR }
                        if (mentor != null) {
                            emit(ResultRepository.Success(mentor))
                        } else {
                            emit(ResultRepository.Error(Exception("Mentor could not be fetched")))
                        }
                    } catch (exception: Exception) {
                        emit(ResultRepository.Error(Exception("Mentor could not be fetched")))
                    }
                }
            }
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    /**
     * The request goes through unchanged and nothing is cached.
     */
    override suspend fun getMentorAvailability(request: FacultyTimeBlockRequest): Flow<ResultRepository<List<FacultyTimeBlockResponse>>> = repositoryFlow(dispatcher) {
        when (val result = api.getMentorAvailability(request)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(result.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }

    /**
     * The booking result is emitted as returned by the api and nothing is written to the database.
     */
    override suspend fun bookAppointment(@Body bookAppointmentRequest: ScheduleAppointmentRequest): Flow<ResultRepository<ScheduleAppointmentResponse>> = repositoryFlow(dispatcher) {
        when (val result = api.bookAppointment(bookAppointmentRequest)) {
            is ResultNetwork.Success -> emit(ResultRepository.Success(result.data))
            is ResultNetwork.Error -> emit(ResultRepository.Error(Exception(result.error.exception)))
            is ResultNetwork.FatalError -> emit(ResultRepository.Error(Exception(result.error)))
        }
    }
}
