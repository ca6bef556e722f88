/*
 * Declares the Retrofit interface whose two methods hit the same course-playlist path and differ
 * only in their query parameter.
 */
package edu.welvedor.students.network.courseVideos

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CourseVideosEndpoints {

    @GET("course-playlist")
    suspend fun getCourseVideos(
        @Query("courseCode") code: String
    ): Response<CourseVideosResponseModel>

    /**
     * Because the parameter defaults to true, callers that pass no argument send getCookie=true.
     */
    @GET("course-playlist")
    suspend fun getVideoCookies(
        @Query("getCookie") getCookie: Boolean = true
    ): Response<VideoCookieResponse>

    companion object {
        const val BASE_URL = "https://course-playlist.example/lambda/v1/"
    }
}
