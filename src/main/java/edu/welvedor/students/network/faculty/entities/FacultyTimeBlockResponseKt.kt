/*
 * Parses appointmentSlotTime as ISO offset text into the system default zone; null or malformed
 * input throws.
 */
@file:JvmName("FacultyTimeBlockResponseKt")

package edu.welvedor.students.network.faculty.entities

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

val FacultyTimeBlockResponse.appointmentDateTime: ZonedDateTime
        get() = OffsetDateTime.parse(appointmentSlotTime).atZoneSameInstant(ZoneId.systemDefault())
