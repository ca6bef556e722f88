package edu.welvedor.students.mvvm.db.model.cosb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When built by the course mapper, pamsAssessmentCreatorId holds the owning course's pamsCourseVersion.
 */
@Entity(tableName = "CosBPamsAssessmentEntity")
data class PamsAssessmentEntity(
    @PrimaryKey val id: Int,

    val pamsAssessmentCreatorId: Int,

    val bannerCode: String,

    val subType: Int,

    val title: String
)
