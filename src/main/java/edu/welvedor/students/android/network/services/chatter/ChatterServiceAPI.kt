/*
 * Fetches one page of a course's chatter feed for a user, sending the Long page number as the
 * pageId query value.
 */
package edu.welvedor.students.android.network.services.chatter

import edu.welvedor.students.android.model.dto.ChatterResponseDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatterServiceAPI {
    @GET("course-communities/v2/courseChatterFeed/{courseCode}/student/{userName}")
    fun getChatter(@Path("courseCode") courseCode: String, @Path("userName") userName: String, @Query("pageId") pageNumber: Long): Call<ChatterResponseDTO>
}
