package edu.welvedor.students.mvvm.db.model.courseVideos

import edu.welvedor.students.mvvm.extensions.emptyString
import java.io.File

/**
 * Only id is required; every other field has a default, and videoPath alone may be null.
 */
data class CourseVideosEntity(
    val id: String,

    val description: String = emptyString(),

    val startTime: String = emptyString(),

    val duration: Double = 0.0,

    val mostRecentViewPosition: Int = 0,

    val urls: CourseVideoUrlsCacheModel = CourseVideoUrlsCacheModel(),

    val folder: String = emptyString(),

    val name: String = emptyString(),

    val videoProgress: Float = 0F,

    val videoPath: File? = null,

    val videoPosition: Long = 0L,

    val courseCode: String = emptyString(),
)
