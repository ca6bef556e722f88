/*
 * Reads and sets a student's engagement status in a course through the same path, using GET to
 * read it and POST to start the student.
 */
package edu.welvedor.students.android.network.services.studentengagement

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface StudentEngagementServiceAPI {

    //TODO: Write up response model when it is known
    @GET("studentengagement/v2/status/student/{pidm}/course/{courseVersionId}")
    fun getStudentEngagementForCourse(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String): Call<ResponseBody>

    /**
     * The dto string is sent as the request body. Both calls return the raw ResponseBody, which
     * the caller must close after reading.
     */
    @POST("studentengagement/v2/status/student/{pidm}/course/{courseVersionId}")
    fun postStartStudentInCourse(@Path("pidm") pidm: String, @Path("courseVersionId") courseVersionId: String, @Body dto: String): Call<ResponseBody>
}
