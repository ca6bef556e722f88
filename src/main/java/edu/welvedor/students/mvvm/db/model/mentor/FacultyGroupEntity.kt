/*
 * Stores a faculty member's group contact and scheduling details as a Room row tied to a
 * FacultyEntity through facultyId. The extension function turns a network FacultyGroupResponse
 * into such a row.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import edu.welvedor.students.network.faculty.entities.FacultyGroupResponse
import java.io.Serializable
import java.util.UUID

/**
 * If the parent id changes, facultyId follows it. With NO_ACTION, deleting a faculty row that
 * still has groups breaks the constraint when foreign keys are enforced.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = FacultyEntity::class,
            parentColumns = ["id"],
            childColumns = ["facultyId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [Index("facultyId")]
)
data class FacultyGroupEntity(
    val bannerCode: String?,
    val groupEmail: String?,
    val schedulingLink: String?,
    val facultyId: String,
    @PrimaryKey @ColumnInfo(name = "id") val id: String = UUID.randomUUID().toString()
) : Serializable

/**
 * Each call makes a new random id, so converting the same response twice gives two distinct rows.
 */
fun FacultyGroupResponse.toEntity(facultyId: String) =
    FacultyGroupEntity(
        bannerCode = bannerCode,
        groupEmail = groupEmail,
        schedulingLink = schedulingLink,
        facultyId = facultyId
    )
