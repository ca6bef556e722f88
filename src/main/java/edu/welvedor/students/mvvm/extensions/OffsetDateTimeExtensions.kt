package edu.welvedor.students.mvvm.extensions

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

// Converts OffsetDatetime to String using the given format
fun OffsetDateTime.toString(format: String): String {
    // An invalid pattern throws IllegalArgumentException, and nothing catches it here.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format)
    return this.format(formatter)
}
