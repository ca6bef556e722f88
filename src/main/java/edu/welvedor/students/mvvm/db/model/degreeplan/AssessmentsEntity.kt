package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Belongs to the term course with the same course version id and term code; deleting that
 * TermCourse row deletes its assessments.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            parentColumns = ["courseVersionId", "termCode"],
            childColumns = ["assessmentsEntityID", "termCode"],
            entity = TermCourseEntity::class,
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE)
    ]
)
data class AssessmentsEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val assessmentsEntityID: String?,
    val type: String? = null,
    val status: String?,
    val title: String?,
    val termCode: String?
)
