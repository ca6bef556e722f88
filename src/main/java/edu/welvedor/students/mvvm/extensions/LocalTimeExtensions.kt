/*
 * Anchors a LocalTime to today's date, taken from the system clock and zone, in the given zone.
 */
package edu.welvedor.students.mvvm.extensions

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

fun LocalTime.toZonedDateTime(zonedId: ZoneId): ZonedDateTime {
    return ZonedDateTime.of(LocalDate.now(), this, zonedId)
}
