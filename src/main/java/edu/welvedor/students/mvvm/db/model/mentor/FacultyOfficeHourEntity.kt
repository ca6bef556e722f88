package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.UUID

/**
 * One office-hour shift of a faculty row. Deleting or re-keying the faculty row cascades here.
 */
@Entity(
    tableName = "FacultyOfficeHour",
    foreignKeys = [
        ForeignKey(
            entity = FacultyEntity::class,
            parentColumns = ["id"],
            childColumns = ["facultyId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("facultyId")]
)
data class FacultyOfficeHourEntity(
    val startDay: String?,
    val endDay: String?,
    val startTime: String?,
    val endTime: String?,
    @ColumnInfo(name = "offset") val timezone: String?,
    val facultyId: String,
    @PrimaryKey @ColumnInfo(name = "id") val id: String = UUID.randomUUID().toString()
) : Serializable {
    /** The shift's hours as the faculty profile lists them; blank unless both ends are known. */
    val officeHour: String
        get() = if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) "" else "$startTime - $endTime"
}
