@file:JvmName("DtcEntityKt")

package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.network.dtc.entities.DtcResponse

import org.joda.time.LocalDateTime

const val DTC_EXPIRY_HOURS = 24

/**
 * Expiry is local now plus 24 hours in the default zone, e.g. fetched 09:00, expires 09:00 next
 * day.
 */
fun DtcResponse.toCache(courseVersionId: String): DtcEntity {
    return DtcEntity(
            courseVersionId,
            message,
            prediction,
            date = LocalDateTime.now().plusHours(DTC_EXPIRY_HOURS).toDateTime().millis
    )
}
