/*
 * Declares course-video data access: a Flow of a course's video list and a suspend cookie lookup,
 * both wrapped in ResultRepository, plus writers for per-video progress, position and local file
 * path.
 */
package edu.welvedor.students.mvvm.repository.courseVideos

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import java.io.File
import kotlinx.coroutines.flow.Flow

interface CourseVideosRepository {
    fun getCourseVideos(courseCode: String): Flow<ResultRepository<List<CourseVideoItem>>>
    suspend fun getCourseCookies(): ResultRepository<VideoCookieEntity>
    fun updateCourseVideoProgress(progress: Float, courseVideoId: String, courseCode: String)
    fun updateCourseVideoPath(path: File, courseVideoId: String, courseCode: String)
    /**
     * This is a plain call, not suspend, so the caller picks the thread it runs on, and the same
     * holds for the three update methods.
     */
    fun hasDownloadedVideos(courseCode: String): Boolean
    fun updateVideoPosition(progress: Long, courseVideoId: String, courseCode: String)
}
