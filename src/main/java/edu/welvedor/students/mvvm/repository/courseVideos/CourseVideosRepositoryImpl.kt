/*
 * Serves course videos and playback cookies cache-first, reading the two DAOs before calling
 * CourseVideosApi and storing every successful API result back into them. Video lists go out
 * through repositoryFlow on the injected dispatcher, while cookies come from a suspend call that
 * discards an expired cached entry before fetching anew. Both kinds of network failure become
 * ResultRepository.Error wrapping an Exception. The update methods write straight through to the
 * DAO on the caller's thread.
 */
package edu.welvedor.students.mvvm.repository.courseVideos

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.db.dao.CourseVideosDao
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao
import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity
import edu.welvedor.students.mvvm.db.model.courseVideos.toCache
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.ResultRepository.Error
import edu.welvedor.students.mvvm.repository.ResultRepository.Success
import edu.welvedor.students.mvvm.repository.repositoryFlow
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.courseVideos.CourseVideosApi
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.joda.time.LocalDateTime

/**
 * dispatcher defaults to Dispatchers.IO and is used only by getCourseVideos, so the other methods
 * run wherever they are called.
 */
class CourseVideosRepositoryImpl(
    private val courseVideosApi: CourseVideosApi,
    private val courseVideosDao: CourseVideosDao,
    private val videoCookieDao: VideoCookieDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CourseVideosRepository {

    override fun updateVideoPosition(progress: Long, courseVideoId: String, courseCode: String) {
        courseVideosDao.updateVideoPosition(progress, courseVideoId, courseCode)
    }

    override fun hasDownloadedVideos(courseCode: String): Boolean {
        // The DAO result is treated as a collection: any entry for this course makes the answer
        // true, and an empty result makes it false.
        return !courseVideosDao.hasDownloadedVideos(courseCode).isEmpty()
    }


    override fun updateCourseVideoProgress(progress: Float, courseVideoId: String, courseCode: String) {
        courseVideosDao.updateCourseVideoProgress(progress, courseVideoId, courseCode)
    }

    override fun updateCourseVideoPath(path: File, courseVideoId: String, courseCode: String) {
        courseVideosDao.updateCourseVideoPath(path, courseVideoId, courseCode)
    }

    /**
     * Once any row is cached for a course, the API is not called here again, so a stored list is
     * served as is on every later call.
     */
    override fun getCourseVideos(courseCode: String): Flow<ResultRepository<List<CourseVideoItem>>> = repositoryFlow(dispatcher) {
        val cache = courseVideosDao.getCourseVideos(courseCode)
        if (cache.isNotEmpty()) emit(Success(cache.toCourseVideoItemList()))
        else {
            when (val response = courseVideosApi.getCourseVideos(courseCode)) {
                is ResultNetwork.Success -> {
                    // Rows are stored under the course code so the read on the next line finds
                    // them, and emitting the re-read rows keeps the output in the same shape as
                    // the cached branch.
                    courseVideosDao.insertCourseVideos(response.data.results.toCache(courseCode))
                    val cacheResponse = courseVideosDao.getCourseVideos(courseCode)
                    emit(Success(cacheResponse.toCourseVideoItemList()))
                }
                is ResultNetwork.FatalError -> emit(Error(Exception(response.error)))
                is ResultNetwork.Error -> emit(Error(Exception(response.error.exception)))
            }
        }
    }

    override suspend fun getCourseCookies(): ResultRepository<VideoCookieEntity> {
        val cache = videoCookieDao.getVideoCookieEntity()
        if (cache != null) {
            // A cached entry stays valid only while its date lies strictly after now: one expiring
            // in an hour is returned, while one expiring this instant or earlier is cleaned out.
            if (LocalDateTime(cache.date).isAfter(LocalDateTime.now())) return Success(cache)
            // Cached cookies have expired
            videoCookieDao.cleanCookies()
        }
        // This is reached with no cache or after clearing an expired one, so a failed fetch leaves
        // no stale cookie stored.
        return fetchAndCacheCookies()
    }

    private suspend fun fetchAndCacheCookies(): ResultRepository<VideoCookieEntity> {
        return when (val response = courseVideosApi.getVideoCookies()) {
            is ResultNetwork.Success -> {
                // The converted entity is both inserted and returned, so the caller receives the
                // same object that was just stored.
                val responseClean = response.data.toCache()
                videoCookieDao.insertVideoCookie(responseClean)
                Success(responseClean)
            }
            is ResultNetwork.FatalError -> Error(Exception(response.error))
            is ResultNetwork.Error -> Error(Exception(response.error.exception))
        }
    }
}
