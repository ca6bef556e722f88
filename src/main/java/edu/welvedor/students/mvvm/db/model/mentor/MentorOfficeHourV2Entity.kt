/*
 * Room row for one office-hour window of a mentor, linked to its parent MentorV2Entity by mentor
 * id.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the parent mentor row removes its office hours; the index speeds lookups by that
 * foreign-key column.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = MentorV2Entity::class,
        parentColumns = ["id"],
        childColumns = ["office_hours_mentor_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["office_hours_mentor_id"])]
)
data class MentorOfficeHourV2Entity(
    @PrimaryKey
    val id: Int,
    val startDay: String,
    val endDay: String,
    val startTime: String,
    val endTime: String,
    val offset: String,
    val studentId: String,
    @ColumnInfo(name = "office_hours_mentor_id")
    val mentorId: Int
)
