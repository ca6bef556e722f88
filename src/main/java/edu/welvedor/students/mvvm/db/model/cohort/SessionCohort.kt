/*
 * Room entity for one session of a cohort, with its dates kept as strings; dateRange and lastDate
 * derive display and comparison values from them, and isPast checks lastDate against midnight at
 * the start of yesterday.
 */
package edu.welvedor.students.mvvm.db.model.cohort

import androidx.room.Entity
import androidx.room.PrimaryKey
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.mvvm.extensions.formatIsoLocalDate
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Entity
data class SessionCohort(
        @PrimaryKey val sessionId: String,
        val cohortId: String,
        val startDate: String,
        val isFull: Boolean,
        val passDeadLine: Boolean,
        val passEndDate: Boolean,
        val endDate: String,
        val liveEventDayAndTime: String,
        val deadLine: String) {
    val dateRange: String
        get() {
            // An empty string comes back when either bound is blank or fails to format, so callers
            // never get half a range.
            if (startDate.isNullOrBlank() || endDate.isNullOrBlank()) {
                return ""
            }

            val formattedStartDate = startDate.formatIsoLocalDate()
            val formattedEndDate = endDate.formatIsoLocalDate()
            if (formattedStartDate.isNullOrBlank() || formattedEndDate.isNullOrBlank()) {
                return ""
            }
            return formattedStartDate + " - " + formattedEndDate
        }

    val lastDate: DateTime
        get() {
            // endDate is read with the yyyy-MM-dd pattern and its time is zeroed, so comparisons
            // work by whole days.
            val dtf = DateTimeFormat.forPattern("yyyy-MM-dd")
            return WGUtils.safeParseDatetime(dtf, endDate).withTime(0, 0, 0, 0)
        }

    // Past once the last date lies before the start of yesterday.
    fun isPast(): Boolean {
        // Run on the 10th, the cutoff is the 9th at 00:00, so an end date of the 9th is not past
        // but the 8th is.
        val now = DateTime.now().plusDays(-1).withTime(0, 0, 0, 0)
        return lastDate.isBefore(now)
    }
}
