/*
 * Formats a zoned time with a pattern string and converts it to epoch milliseconds.
 */
package edu.welvedor.students.mvvm.extensions

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun ZonedDateTime.toString(format: String): String {
    val formatter = DateTimeFormatter.ofPattern(format)
    return this.format(formatter)
}
val ZonedDateTime.millis: Long
    get() = toInstant().toEpochMilli()
