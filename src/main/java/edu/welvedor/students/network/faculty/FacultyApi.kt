/*
 * Exposes faculty-related remote calls as suspend functions over a Retrofit-generated
 * FacultyEndpoints interface. Each method moves to the injected dispatcher, invokes one endpoint
 * inside getResult, and returns the outcome as a ResultNetwork of the response type. All methods
 * share the endpoint proxy, which is created on the first call, so no call order is required.
 */
package edu.welvedor.students.network.faculty

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.faculty.entities.FacultyGroupResponse
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.MentorResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentRequest
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
import edu.welvedor.students.network.faculty.entities.TipsAndAnnouncementsResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.http.Body

class FacultyApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Built when a method first uses it and reused afterwards; Kotlin's default lazy mode
     * synchronizes that first creation across threads.
     */
    private val facultyEndpoints: FacultyEndpoints by lazy {
        retrofitClient.create(FacultyEndpoints::class.java)
    }

    suspend fun getTipsAndAnnouncements(
        username: String,
        courseCode: String
    ): ResultNetwork<TipsAndAnnouncementsResponse> = withContext(dispatcher) {
        // getResult receives the endpoint call as a lambda and produces the ResultNetwork that
        // this method returns.
        getResult {
            facultyEndpoints.getAnnouncementAndTipsData(username, courseCode)
        }
    }

    suspend fun getFaculties(userName: String): ResultNetwork<List<MentorResponse>> = withContext(dispatcher) {
        getResult {
            // The username is the only caller-supplied argument; both remaining arguments are
            // fixed to true.
            facultyEndpoints.getFaculties(userName, true, true)
        }
    }

    suspend fun getFacultyGroup(courseCode: String): ResultNetwork<FacultyGroupResponse> = withContext(dispatcher) {
        getResult {
            facultyEndpoints.getFacultyGroup(courseCode)
        }
    }

    suspend fun getMentorAvailability(
        request: FacultyTimeBlockRequest
    ): ResultNetwork<List<FacultyTimeBlockResponse>> = withContext(dispatcher) {
        getResult {
            facultyEndpoints.getMentorAvailability(request)
        }
    }

    suspend fun bookAppointment(
        @Body request: ScheduleAppointmentRequest
    ): ResultNetwork<ScheduleAppointmentResponse> = withContext(dispatcher) {
        getResult {
            facultyEndpoints.bookAppointment(request)
        }
    }

}
