/*
 * Room row for a course announcement addressed to a student, with view and enable flags.
 */
package edu.welvedor.students.mvvm.db.model.faculty

import androidx.room.Entity

/**
 * Only id forms the key, regardless of student.
 */
@Entity(primaryKeys = ["id"])
data class AnnouncementEntity(
    val id: String,
    val announcement: String,
    val announcementDate: String,
    val expirationDate: String,
    val viewedByStudent: Boolean,
    val viewRecordId: String,
    val studentId: String,
    val courseCode: String,
    val enabled: Boolean,
    val chatterEnabled: Boolean
)
