package edu.welvedor.students.mvvm.extensions

import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Converts LocalDate to String using the given format
fun LocalDate.toString(format: String): String {
    // An invalid pattern throws IllegalArgumentException, and nothing catches it here.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(format)
    return this.format(formatter)
}
