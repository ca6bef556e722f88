/*
 * Moves student profile and call-recording data between ProfileApi and two DAOs, and maps every
 * network outcome onto ResultRepository. In each call, ResultNetwork.Error becomes a generic "No
 * data found" exception, FatalError passes its own error through, and Success may write to the
 * local cache before returning. Suspend methods switch to the injected dispatcher with
 * withContext. Flow methods are built with repositoryFlow on the same dispatcher and emit one
 * result. Only getFullProfile updates SessionManager as well as the DAO, so getProfileFromCache
 * can then read what it stored.
 */
package edu.welvedor.students.mvvm.repository

import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao
import edu.welvedor.students.mvvm.db.dao.StudentProfileDao
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.db.model.profile.toEntity
import edu.welvedor.students.mvvm.db.model.profile.toStudentProfileEntity
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.profile.entities.CallRecordingRequest
import edu.welvedor.students.network.profile.entities.CallRecordingResponse
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * The dispatcher defaults to Dispatchers.IO and is used by every network-backed method below.
 */
class StudentProfileRepository @Inject constructor(
    private val profileApi: ProfileApi,
    private val studentProfileDao: StudentProfileDao,
    private val callRecordingStatusDao: CallRecordingStatusDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Reads only the local DAO and never calls the network, so callers must handle the nullable
     * result.
     */
    suspend fun getProfileFromCache(username: String): StudentProfileEntity? {
        return studentProfileDao.getStudentProfileByUserName(username)
    }

    suspend fun getFullProfile(username: String): ResultRepository<StudentProfileEntity> =
        withContext(dispatcher) {
            when (val result = profileApi.getFullProfile(username)) {
                is ResultNetwork.Error -> {
                    // The original error details are dropped here and callers see only this fixed
                    // message.
                    ResultRepository.Error(Exception("No data found, try again"))
                }

                is ResultNetwork.FatalError -> {
                    ResultRepository.Error(result.error)
                }

                is ResultNetwork.Success -> {
                    // The conversion can yield null, which is reported as an error, and then
                    // nothing is cached or put into the session.
                    val profileEntity = result.data.toStudentProfileEntity()

                    if (profileEntity == null) {
                        ResultRepository.Error(Exception("Student Profile Entity was null"))
                    } else {
                        // The profile is written to the DAO first, then set on SessionManager,
                        // then returned, so a later getProfileFromCache call for the same username
                        // can find it.
                        insertStudentProfile(profileEntity)
                        SessionManager.setStudentProfileEntity(profileEntity)
                        ResultRepository.Success(profileEntity)
                    }
                }
            }
        }

    /**
     * Takes no username, so whatever this DAO call removes is not limited to one user.
     */
    suspend fun deleteProfile() {
        studentProfileDao.deleteStudentProfile()
    }

    suspend fun insertStudentProfile(studentProfileEntity: StudentProfileEntity) {
        studentProfileDao.insertStudentProfile(studentProfileEntity)
    }

    /**
     * Each branch of the when emits exactly one ResultRepository, and a successful response body
     * is never passed on to the collector.
     */
    fun putUpdateStudentProfile(
        entityPidm: String,
        updateProfileDTO: UpdateProfileRequest,
    ): Flow<ResultRepository<Unit>> {
        return repositoryFlow(dispatcher) {
            when (val result = profileApi.putUpdateStudentProfile(entityPidm, updateProfileDTO)) {
                is ResultNetwork.Error -> {
                    emit(ResultRepository.Error(Exception("No data found, try again")))
                }

                is ResultNetwork.FatalError -> {
                    emit(ResultRepository.Error(result.error))

                }

                is ResultNetwork.Success -> {
                    // The response value is read and ignored; only Unit is emitted.
                    result.data
                    emit(ResultRepository.Success(Unit))
                }
            }
        }
    }

    suspend fun getCallRecordingStatus(
        pidm: String
    ): ResultRepository<CallRecordingResponse> =
        withContext(dispatcher) {
            // Failures return without touching callRecordingStatusDao, so the cached status stays
            // as it was.
            when (val result = profileApi.getCallRecordingStatus(pidm))
            {
                is ResultNetwork.Error -> {
                    ResultRepository.Error(Exception("No data found, try again"))
                }

                is ResultNetwork.FatalError -> {
                    ResultRepository.Error(result.error)
                }

                is ResultNetwork.Success -> {
                    // Get the response
                    val callRecordingResponse = result.data

                    // Store the entire response in the app cache
                    callRecordingStatusDao.insert(callRecordingResponse.toEntity(pidm))

                    // Return success with the response
                    ResultRepository.Success(callRecordingResponse)
                }
            }
        }

    /**
     * updateExpired decides which cached field changes after a successful call. For example, with
     * the default true, the row for pidm gets expired=false. With false, the request's isEnabled
     * is copied into the enabled flag and expired is left alone.
     */
    suspend fun updateCallRecordingStatus(
        pidm: String,
        callRecordingRequest: CallRecordingRequest,
        updateExpired: Boolean = true
    ): ResultRepository<Unit> =
        withContext(dispatcher)
        {
            when (val result = profileApi.updateCallRecordingStatus(
                pidm,
                callRecordingRequest
            ))
            {
                is ResultNetwork.Error -> {
                    ResultRepository.Error(Exception("No data found, try again"))
                }

                is ResultNetwork.FatalError -> {
                    ResultRepository.Error(result.error)
                }

                is ResultNetwork.Success -> {
                    // On successful update, update the local cache for the expired field.
                    if (updateExpired) {
                        // Only one of the two DAO updates runs per call, so a caller that needs
                        // both must call this twice.
                        callRecordingStatusDao.updateCallRecordingExpiredByPidm(pidm, false)
                    } else {
                        // Otherwise update the cached enabled flag from the request
                        callRecordingStatusDao.updateCallRecordingEnabledByPidm(
                            pidm,
                            callRecordingRequest.isEnabled
                        )
                    }

                    // Get the response, which is no data type
                    val callRecordingResponse = result.data

                    // Return success with the response
                    ResultRepository.Success(callRecordingResponse)
                }
            }
        }

    /**
     * The headers map and body go to the API unchanged, and results are mapped the same way as in
     * putUpdateStudentProfile.
     */
    fun postProfilePhotoPing(
        pidm: String,
        body: RequestBody,
        headers: HashMap<String, String>
    ): Flow<ResultRepository<Unit>> = repositoryFlow(dispatcher) {
        when (val result = profileApi.postProfilePhotoPing(pidm, body, headers)) {
            is ResultNetwork.Error -> {
                emit(ResultRepository.Error(Exception("No data found, try again")))
            }

            is ResultNetwork.FatalError -> {
                emit(ResultRepository.Error(result.error))
            }

            is ResultNetwork.Success -> {
                // The response data is discarded, and success is signalled with Unit.
                result.data
                emit(ResultRepository.Success(Unit))
            }
        }
    }
}
