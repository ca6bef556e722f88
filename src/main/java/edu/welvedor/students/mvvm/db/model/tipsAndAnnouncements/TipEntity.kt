/*
 * Room row for one tip shown to a student for a course, with its expiry as text.
 */
package edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table takes the class name, and the caller supplies the id.
 */
@Entity
data class TipEntity(
	@PrimaryKey @NonNull val id: String,
	@ColumnInfo(name = "studentId") val studentId: String,
	@ColumnInfo(name = "tip") val tip: String,
	@ColumnInfo(name = "expirationDate") val expirationDate: String,
	@ColumnInfo(name = "courseCode") val courseCode: String
)
