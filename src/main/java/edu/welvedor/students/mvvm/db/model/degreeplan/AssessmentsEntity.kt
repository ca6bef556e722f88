package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Keyed by assessments_id; deleting a CourseReportEntity row deletes assessments matching its
 * course_id.
 */
@Entity(
    primaryKeys = ["assessments_id"],
    foreignKeys = [
        ForeignKey(
            parentColumns = ["course_id"],
            childColumns = ["course_id"],
            entity = CourseReportEntity::class,
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * The type property is stored in the course_id column.
 */
data class AssessmentsEntity (
    @ColumnInfo(name = "assessment_id_primary", index = true)
    val id: Long = 0,
    @ColumnInfo(name = "assessments_id")
    val assessmentsEntityID: String?,
    @ColumnInfo(name = "course_id")
    val type: String? = null,
    val status: String?,
    val title: String?,
    @ColumnInfo(name = "term_code")
    val termCode: String?
)
