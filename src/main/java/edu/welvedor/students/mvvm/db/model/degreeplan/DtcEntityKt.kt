@file:JvmName("DtcEntityKt")

package edu.welvedor.students.mvvm.db.model.degreeplan

import edu.welvedor.students.network.dtc.entities.DtcResponse

import org.joda.time.DateTime

const val DTC_EXPIRY_HOURS = 24

/**
 * Expiry is now plus 24 elapsed hours, e.g. fetched 09:00, expires 09:00 next day when no
 * daylight-saving change falls in between.
 */
fun DtcResponse.toCache(courseVersionId: String): DtcEntity {
    return DtcEntity(
            courseVersionId,
            message,
            prediction,
            date = DateTime.now().plusHours(DTC_EXPIRY_HOURS).millis
    )
}
