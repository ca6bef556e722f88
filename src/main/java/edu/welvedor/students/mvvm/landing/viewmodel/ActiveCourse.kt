/*
 * Describes one active course entry, which can carry a CosB entity, degree-plan course data, a
 * term code, a downloaded-videos flag and a prediction string.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.cosb.CosBCourseEntitiesInfo
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Only isCosB must be supplied; every other field has a default.
 */
data class ActiveCourse(
    val isCosB: Boolean,
    val cosBEntity: CosBCourseEntitiesInfo? = null,
    val courseData: FullTermCourseData? = null,
    val termCode: String? = null,
    val hasDownloadedVideos: Boolean = false,
    val dtcPrediction: String = emptyString(),
)
