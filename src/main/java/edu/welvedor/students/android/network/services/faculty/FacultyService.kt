/*
 * Declares the Retrofit endpoints for course chatter, course mentors, mentor scheduling, chat
 * course configuration, and tips and announcements. It also provides two helpers that build mentor
 * photo addresses as plain strings. The helpers reuse FACULTY_BASE_URL, whose trailing slash lets
 * paths be appended directly.
 */
package edu.welvedor.students.android.network.services.faculty

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.dto.ChatterResponseDTO
import edu.welvedor.students.android.model.dto.mentor.scheduling.BookAppointmentDTO
import edu.welvedor.students.android.model.dto.mentor.scheduling.GetTimeBlocksDTO
import edu.welvedor.students.android.model.entity.contactwgu.LiveAgentCourseConfigEntity
import edu.welvedor.students.android.model.entity.mentor.MentorGroupEmailIdEntity
import edu.welvedor.students.android.model.entity.mentor.scheduling.AppointmentStatusEntity
import edu.welvedor.students.android.model.entity.mentor.scheduling.TimeBlockEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FacultyService {

    @GET("v2/courseChatterFeed/{courseCode}/student/{userName}")
    fun getChatter(@Path("courseCode") courseCode: String,
                   @Path("userName") userName: String,
                   @Query("pageId") pageNumber: Long): Call<ChatterResponseDTO>

    @GET("v1/courseMentors/{courseCode}")
    fun updateCourseMentorEmailData(@Path("courseCode") courseCode: String): Call<MentorGroupEmailIdEntity>

    @POST("getMentorAvailability")
    fun getMentorTimeBlocks(@Body getTimeBlockDTO: GetTimeBlocksDTO): Call<List<TimeBlockEntity>>

    @POST("bookAppointment")
    fun postBookAppointment(@Body bookAppointmentDTO: BookAppointmentDTO): Call<AppointmentStatusEntity>

    /**
     * The static init=true query is written into the path template itself, and Retrofit keeps it
     * as part of the relative URL.
     */
    @GET("courseConfig/pidm/{pidm}?init=true")
    fun getLiveAgentConfig(@Path("pidm") pidmUsername: String): Call<LiveAgentCourseConfigEntity>

    @GET("v1/tipsAndAnnouncements/{courseCode}/student/{userName}")
    fun getAnnouncementAndTipsData(@Path("userName") userName: String, @Path("courseCode") courseCode: String): Call<JsonObject>

    /**
     * This is the only method here that takes the Authorization header as an argument, so the
     * caller must supply it on each call. Both Booleans are rendered as true or false in the
     * query.
     */
    @GET("v1/mentors/{username}")
    fun getCurrentTermMentors(@Header("Authorization") authenticationHeader: String,
                              @Path("username") userName: String,
                              @Query("includeOfficeHours") includeOfficeHours: Boolean,
                              @Query("includeBio") includeBio: Boolean): Call<JsonArray>

    companion object {
        val FACULTY_BASE_URL = "https://faculty-api-gateway." + Utility.mapEnvModeForUrl() + "school.example/"

        // Unlike @Path values, the argument is inserted with no encoding. For pidm 123 the result
        // is FACULTY_BASE_URL followed by v1/mentorPhotoHiRes/123.
        fun mentorPhotoUrl(pidm: String) = "${FACULTY_BASE_URL}v1/mentorPhotoHiRes/$pidm"

        fun courseChatterMentorPhotoUrl(userId: String) = "${FACULTY_BASE_URL}mentor/v1/mentorPhotoHiRes/recordid/$userId"
    }
}
