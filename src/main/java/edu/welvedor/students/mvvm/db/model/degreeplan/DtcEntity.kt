/*
 * Caches a course's message and prediction in the Room table dtc, one row per course version id;
 * toCache sets date, stored as cache_expires, to an expiry time in epoch milliseconds.
 */
package edu.welvedor.students.mvvm.db.model.degreeplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import edu.welvedor.students.mvvm.extensions.emptyString

@Entity(tableName = "dtc")
data class DtcEntity(
        @PrimaryKey @ColumnInfo(name = "courseVersionId") val courseVersionId: String = emptyString(),
        val message: String = emptyString(),
        val prediction: String = emptyString(),
        @ColumnInfo(name = "cache_expires") val date: Long = 0L
)
