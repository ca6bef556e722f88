package edu.welvedor.students.mvvm.db.model.cosb

/**
 * When built by the course mapper, pamsAssessmentCreatorId holds the owning course's cosBCourseId.
 */
data class PamsAssessmentEntity(
    val id: Int,

    val pamsAssessmentCreatorId: Int,

    val bannerCode: String,

    val subType: Int,

    val title: String
)
