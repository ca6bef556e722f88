/*
 * Formats timestamps and zoned date strings as display text, and returns an empty string when the
 * input can't be parsed.
 */
package edu.welvedor.students.mvvm.utils

import edu.welvedor.students.mvvm.extensions.emptyString
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    const val DATE_AND_TIME_PATTERN = "MM/dd/yyyy - hh:mm a"

    /**
     * Returns current hour of the day.
     * Default zone and system clock.
     */
    fun getHourOfDay() = LocalTime.now().hour

    /**
     * Treats the input as whole seconds since the epoch: "86400" becomes 86400000 ms, which is Jan
     * 02, 1970 in UTC and is shown in the default time zone.
     */
    fun timeStampToFormattedDate(timeStampInSeconds: String): String {
        return try {
            val dateInMillis = timeStampInSeconds.toLong()
            val finalTimeStamp = Date(dateInMillis * 1000)
            return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                .format(finalTimeStamp)
        } catch (e: NumberFormatException) {
            emptyString()
        }
    }

    fun getUtcDate(utcDate: String?, simpleDateFormat: String = "MMM dd, yyyy") : String {
        if (utcDate.isNullOrBlank()) return emptyString()
        return try {
            val dateTimeFormatter = DateTimeFormatter.ofPattern(simpleDateFormat, Locale.getDefault())
            // Parses ISO offset text such as 2020-01-01T10:00:00Z. toLocalDateTime keeps the wall
            // time in the parsed zone rather than converting it to the device zone.
            val zonedDateTime = ZonedDateTime.parse(utcDate)
            zonedDateTime.toLocalDateTime().format(dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            emptyString()
        }
    }
}
