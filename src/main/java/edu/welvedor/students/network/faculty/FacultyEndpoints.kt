/*
 * Declares the faculty service calls as Retrofit suspend functions: mentor lookup, course tips and
 * announcements, course mentor groups, mentor availability and appointment booking. Each call
 * returns a Retrofit Response, so callers must check the status and body themselves. An HTTP error
 * does not arrive as an exception.
 */
package edu.welvedor.students.network.faculty

import edu.welvedor.students.network.faculty.entities.FacultyGroupResponse
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockRequest
import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse
import edu.welvedor.students.network.faculty.entities.MentorResponse
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentRequest
import edu.welvedor.students.network.faculty.entities.ScheduleAppointmentResponse
import edu.welvedor.students.network.faculty.entities.TipsAndAnnouncementsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FacultyEndpoints {

    companion object {
        val BASE_URL : String = "https://faculty-gateway.example/"
        fun mentorPhotoUrl(pidm: String) : String = "${BASE_URL}v1/mentorPhotoHiRes/$pidm"
    }

    @GET("v1/mentors/{username}")
    suspend fun getFaculties(
        @Path("username") userName: String,
        @Query("includeOfficeHours") includeOfficeHours: Boolean,
        @Query("includeBio") includeBio: Boolean
    ): Response<List<MentorResponse>>


    /**
     * Placeholders bind by name, so the parameter order can differ from the path order without any
     * effect.
     */
    @GET("v1/tipsAndAnnouncements/{courseCode}/student/{userName}")
    suspend fun getAnnouncementAndTipsData(
        @Path("userName") username: String,
        @Path("courseCode") courseCode: String
    ): Response<TipsAndAnnouncementsResponse>


    @GET("v1/courseMentors/{courseCode}")
    suspend fun getFacultyGroup(@Path("courseCode") courseCode: String): Response<FacultyGroupResponse>

    /**
     * Unlike the GET calls, the POST calls send their inputs as a request body serialized by the
     * converter, not in the path or query.
     */
    @POST("getMentorAvailability")
    suspend fun getMentorAvailability(@Body request: FacultyTimeBlockRequest): Response<List<FacultyTimeBlockResponse>>

    @POST("bookAppointment")
    suspend fun bookAppointment(@Body bookAppointmentRequest: ScheduleAppointmentRequest): Response<ScheduleAppointmentResponse>


}
