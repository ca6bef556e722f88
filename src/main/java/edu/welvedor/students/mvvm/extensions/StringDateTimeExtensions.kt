package edu.welvedor.students.mvvm.extensions

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// Converts String to LocalDate then formats using the given format
fun String?.dateTimeFormatted(inputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), outputFormat: String = "MM/dd/yyyy"): String {
    // Null, blank or unparsable input returns an empty string. A bad outputFormat still throws.
    if (!this.isNullOrBlank()) {
        try {
            // Only the date is kept; 'Z' is a literal, so no UTC-to-local shift happens.
            val date = LocalDate.parse(this, inputFormatter)
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(outputFormat)
            return date.format(formatter)
        } catch (e: DateTimeParseException) {
            // ignore parse exceptions
        }
    }
    return emptyString()
}

// Converts String to LocalDate
fun String?.toLocalDate(inputFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE): LocalDate? {
    // Null, blank or unparsable input returns null instead of throwing.
    if (!this.isNullOrBlank()) {
        try {
            return LocalDate.parse(this, inputFormatter)
        } catch (e: DateTimeParseException) {
            // ignore parse exceptions
        }
    }
    return null
}

// Converts String to LocalDate then formats using the given format
fun String?.formatIsoLocalDate(outputFormat: String = "MM/dd/yyyy"): String {
    // ISO_LOCAL_DATE expects yyyy-MM-dd input with no time part.
    return this.dateTimeFormatted(DateTimeFormatter.ISO_LOCAL_DATE, outputFormat)
}

// Converts a String (containing a date/time format that can be directly converted to a ZonedDateTime) to a ZonedDateTime then uses the
// provided zoneId to convert the ZonedDateTime to the provided zone then formatted using the given format
fun String?.reformatZonedDateTime(outputFormat: String, zoneId: ZoneId? = null): String {
    // Returns an empty string when the input cannot be parsed.
    return this.toZonedDateTime(zoneId)?.toString(outputFormat) ?: ""
}

// Converts a String (containing a date/time format that can be directly converted to a ZonedDateTime) to a ZonedDateTime using the provided
// zoneId or the user's current timezone to which the ZonedDateTime should be converted
fun String?.toZonedDateTime(zoneId: ZoneId? = null): ZonedDateTime? {
    if (!this.isNullOrBlank()) {
        try {
            // The input needs an explicit offset such as Z or +02:00. The instant is kept and
            // shown in zoneId, or in the device zone when zoneId is null.
            return OffsetDateTime
                .parse(this)
                .atZoneSameInstant(zoneId ?: ZoneId.systemDefault())
        } catch (e: DateTimeParseException) {
            // ignore exceptions
        }
    }
    return null
}

// Converts a String (containing a date/time format that can be directly converted to a LocalTime) to a LocalTime
fun String?.toLocalTime(inputFormat: String): LocalTime? {
    if (!this.isNullOrBlank()) {
        // Built before the try, so an invalid inputFormat throws instead of returning null.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(inputFormat)
        try {
            return LocalTime.parse(this, formatter)
        } catch (e: DateTimeParseException) {
            // ignore parse exceptions
        }
    }
    return null
}
