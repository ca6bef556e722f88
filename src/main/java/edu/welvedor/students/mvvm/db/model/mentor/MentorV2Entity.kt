/*
 * Room entity that maps each row of the mentor table to one mentor's contact, course and profile
 * text fields.
 */
package edu.welvedor.students.mvvm.db.model.mentor

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mentor")
data class MentorV2Entity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phoneNumber: String,
    val courseTitle: String,
    val photoUrl: String,
    val bio: String,
    val type: String,
    val courseCode: String,
    val pidm: String,
    val studentId: String
)
