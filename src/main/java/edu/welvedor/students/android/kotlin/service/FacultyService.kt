/*
 * Declares Retrofit endpoints for mentor appointment scheduling, live-agent course configuration
 * and course mentor lookup. Retrofit builds the implementation, and each method returns a Call
 * that sends nothing until it is executed or enqueued. The hold, book and confirm calls each send
 * a DTO as the request body and decode an appointment status.
 */
package edu.welvedor.students.android.kotlin.service

import edu.welvedor.students.android.model.dto.mentor.scheduling.BookAppointmentDTO
import edu.welvedor.students.android.model.dto.mentor.scheduling.ConfirmAppointmentDTO
import edu.welvedor.students.android.model.dto.mentor.scheduling.GetTimeBlocksDTO
import edu.welvedor.students.android.model.dto.mentor.scheduling.HoldAppointmentDTO
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgentCourseConfigEntity
import edu.welvedor.students.android.model.entity.mentor.MentorGroupEmailIdEntity
import edu.welvedor.students.android.model.entity.mentor.scheduling.AppointmentStatusEntity
import edu.welvedor.students.android.model.entity.mentor.scheduling.TimeBlockEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FacultyService {

    @POST("mentorscheduling/v1/bookAppointment")
    fun postBookAppointment(@Body bookAppointmentDTO: BookAppointmentDTO): Call<AppointmentStatusEntity>

    @POST("mentorscheduling/v1/confirmAppointment")
    fun postConfirmAppointmentMentorScheduling(@Body confirmAppointmentDTO: ConfirmAppointmentDTO): Call<AppointmentStatusEntity>

    /**
     * The init=true query is fixed in the template, so every request carries it; pidm fills the
     * path segment.
     */
    @GET("live-agent/courseConfig/pidm/{pidm}?init=true")
    fun getLiveAgentConfig(@Path("pidm") pidm: String): Call<LiveAgentCourseConfigEntity>

    /**
     * Sent as a POST with a body despite the get prefix; the reply decodes to a list of time
     * blocks.
     */
    @POST("mentorscheduling/v1/getMentorAvailability")
    fun getMentorTimeBlocks(@Body getTimeBlockDTO: GetTimeBlocksDTO): Call<List<TimeBlockEntity>>

    @POST("mentorscheduling/v1/holdAppointment")
    fun postHoldAppointmentMentorScheduling(@Body holdAppointmentDTO: HoldAppointmentDTO): Call<AppointmentStatusEntity>


    /**
     * A plain GET with no body, whatever the name suggests; courseCode fills the path segment.
     */
    @GET("mentor/v1/courseMentors/{courseCode}")
    fun updateCourseMentorEmailData(@Path("courseCode") courseCode: String): Call<MentorGroupEmailIdEntity>

}
