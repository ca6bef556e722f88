/*
 * Declares the repository contract for faculty and mentor data. It covers listing faculties and
 * fetching a mentor for a username, booking an appointment, loading a faculty group by course code
 * and faculty id, and querying mentor time blocks. Every call suspends and returns a Flow of
 * ResultRepository values for the caller to collect.
 */
package edu.welvedor.students.mvvm.repository.faculty

import edu.welvedor.students.mvvm.db.model.mentor.FacultyGroupEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentRequest
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body

interface FacultyRepositoryDefault {
    /**
     * Both username lookups share the same forceRefresh default of false.
     */
    suspend fun getFaculties(username: String, forceRefresh: Boolean= false): Flow<ResultRepository<List<FacultyModel>>>

    suspend fun getMentor(username: String, forceRefresh: Boolean = false): Flow<ResultRepository<FacultyModel>>

    suspend fun bookAppointment(
        @Body bookAppointmentRequest: ScheduleAppointmentRequest
    ): Flow<ResultRepository<ScheduleAppointmentResponse>>

    suspend fun getFacultyGroup(courseCode: String, facultyId: String,): Flow<ResultRepository<FacultyGroupEntity>>

    suspend fun getMentorAvailability(request: FacultyTimeBlockRequest): Flow<ResultRepository<List<FacultyTimeBlockResponse>>>
}
