/*
 * Declares lookups of student profiles by name, user name or banner id, plus a course search by
 * code.
 */
package edu.welvedor.students.android.network.services.employee

import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity
import edu.welvedor.students.android.model.entity.StudentProfileEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * File containing service APIs related to fetching information leveraged by a an employee/staff of a university.
 */
interface EmployeeAPIService {

    /**
     * Both names fill path segments, which Retrofit URL-encodes. The reply is parsed as a list of
     * profiles.
     */
    @GET("studentprofile/v1/students/namesearch/{firstName}/{lastName}/")
    fun getStudents(@Path("firstName") firstName: String, @Path("lastName") lastName: String): Call<List<StudentProfileEntity>>

    @GET("studentprofile/v1/students/{userName}")
    fun getStudentsByUserName(@Path("userName") username: String): Call<StudentProfileEntity>

    /**
     * Unlike the user name lookup, a lookup by banner id returns a list of profiles rather than a
     * single profile.
     */
    @GET("person/v1/person/bannerId/{bannerId}")
    fun getStudentsByBannerID(@Path("bannerId") bannerID: String): Call<List<StudentProfileEntity>>

    @GET("studyplan/v1/api/courses/{courseCode}")
    fun getCourses(@Path("courseCode") courseCode: String): Call<List<EmployeeCourseSearchEntity>>
}
