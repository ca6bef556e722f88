/*
 * Stateless date and time helpers on a companion object. One moves a formatted time from a fixed
 * hour offset into another zone, one counts whole days between two dates, and one formats epoch
 * seconds in the device's default zone.
 */
package edu.welvedor.students.mvvm.utils

import edu.welvedor.students.mvvm.extensions.toLocalTime
import edu.welvedor.students.mvvm.extensions.toString
import edu.welvedor.students.mvvm.extensions.toZonedDateTime

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class WGUDateTime {
    companion object {
        fun localizeTimeWithOffset(
            inputTime: String?,
            inputFormat: String,
            outputFormat: String,
            offsetHours: Int,
            outputZoneId: ZoneId = WGUTimezone.standardOffset.normalized()
        ): String? {
            val offsetZone = ZoneOffset.ofHours(offsetHours).normalized()

            // Parses the time, pins it to the input offset, and converts it to the same instant in
            // the output zone, which defaults to the device's standard offset without daylight
            // saving. If any step yields null, the result is null.
            return inputTime.toLocalTime(inputFormat)
                ?.toZonedDateTime(offsetZone)
                ?.withZoneSameInstant(outputZoneId)
                ?.toString(outputFormat)
        }

        fun daysBetween(startDate: LocalDate?, endDate: LocalDate?): Int {
            // Measures from midnight to midnight and truncates to whole days, so an end date three
            // days before the start gives -3.
            return Duration.between(startDate?.atStartOfDay(), endDate?.atStartOfDay()).toDays()
                .toInt()
        }

        fun formatToLocalTimeZone(timeStamp: Long): String {
            val instant = Instant.ofEpochSecond(timeStamp)
            val dateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

            // The z in the pattern needs a zone, so the formatter also gets the system zone, and
            // the output ends with the zone name.
            return DateTimeFormatter.ofPattern("MMM dd, yyyy 'at' h:mm a z", Locale.getDefault())
                .withZone(ZoneId.systemDefault()).format(dateTime)
        }
    }
}
