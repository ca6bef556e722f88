/*
 * Room row holding one course announcement for a student, with its dates as raw strings and flags
 * for viewing, enabling and chatter.
 */
package edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class; the string id is supplied by the
 * caller, not generated.
 */
@Entity
data class AnnouncementEntity(
	@PrimaryKey @NonNull val id: String,
	@ColumnInfo(name = "announcement") val announcement: String,
	@ColumnInfo(name = "announcementDate") val announcementDate: String,
	@ColumnInfo(name = "expirationDate") val expirationDate: String,
	@ColumnInfo(name = "viewedByStudent") val viewedByStudent: Boolean,
	@ColumnInfo(name = "viewRecordId") val viewRecordId: String,
	@ColumnInfo(name = "studentId") val studentId: String,
	@ColumnInfo(name = "courseCode") val courseCode: String,
	@ColumnInfo(name = "enabled") val enabled: Boolean,
	@ColumnInfo(name = "chatterEnabled") val chatterEnabled: Boolean
)
