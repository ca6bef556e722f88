/*
 * Tracks video rows per course. A list insert adds them, and later updates set the file path, the
 * download progress and the playback position, each addressed by video id together with
 * courseCode.
 */
package edu.welvedor.students.mvvm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import edu.welvedor.students.mvvm.db.model.courseVideos.CourseVideosEntity

import java.io.File

@Dao
interface CourseVideosDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseVideos(courseVideos: List<CourseVideosEntity>)

    @Query(
        "UPDATE course_videos SET videoPath = :path" +
            " WHERE id = :courseVideoId AND courseCode = :courseCode"
    )
    fun updateCourseVideoPath(
        path: File?,
        courseVideoId: String,
        courseCode: String
    )

    @Query(
        "UPDATE course_videos SET progress = :progress" +
            " WHERE id = :courseVideoId AND courseCode = :courseCode"
    )
    fun updateCourseVideoProgress(
        progress: Float,
        courseVideoId: String,
        courseCode: String
    )

    /**
     * The argument named progress is written to the videoPosition column, not to the progress
     * column.
     */
    @Query(
        "UPDATE course_videos SET videoPosition = :progress" +
            " WHERE id = :courseVideoId AND courseCode = :courseCode"
    )
    fun updateVideoPosition(
        progress: Long,
        courseVideoId: String,
        courseCode: String
    )

    @Query("SELECT * FROM course_videos WHERE courseCode = :courseCode")
    fun getCourseVideos(courseCode: String): List<CourseVideosEntity>

    /**
     * Returns the rows that have a stored path; an empty list means no video of that course has
     * one.
     */
    @Query("SELECT * FROM course_videos WHERE courseCode = :courseCode AND videoPath IS NOT NULL")
    fun hasDownloadedVideos(courseCode: String): List<CourseVideosEntity>

    /**
     * Deletes rows whose courseCode has no bookmark row. For example, with a bookmark only for
     * course A, rows for A stay and rows for B are removed. If any bookmark courseCode is NULL,
     * NOT IN is never true and nothing is deleted.
     */
    @Query("DELETE FROM course_videos WHERE courseCode IN ( SELECT courseCode FROM course_videos where courseCode NOT IN( SELECT courseCode FROM bookmark))")
    fun cleanCourseVideos()
}
