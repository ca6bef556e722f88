/*
 * Wraps the Retrofit course-playlist endpoints in suspend calls that switch to the injected
 * dispatcher (Dispatchers.IO by default). Each call passes its request to getResult, so callers
 * receive a ResultNetwork instead of a raw Response.
 */
package edu.welvedor.students.network.courseVideos

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class CourseVideosApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The Retrofit proxy is built on first use, so it is created only when a request is actually
     * made.
     */
    private val courseVideosEndpoints: CourseVideosEndpoints by lazy {
        return@lazy retrofitClient.create(CourseVideosEndpoints::class.java)
    }

    suspend fun getCourseVideos(
        code: String
    ): ResultNetwork<CourseVideosResponseModel> = withContext(dispatcher) {
        return@withContext getResult {
            courseVideosEndpoints.getCourseVideos(
                code
            )
        }
    }

    suspend fun getVideoCookies(): ResultNetwork<VideoCookieResponse> = withContext(dispatcher) {
        return@withContext getResult {
            courseVideosEndpoints.getVideoCookies()
        }
    }
}
