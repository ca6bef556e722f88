/*
 * Holds one optional enrollment id, mapped to the lowercase JSON key enrollmentid.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json

data class PostCohortAttendanceRequest(
    @Json(name = "enrollmentid") val enrollmentId: String? = null
)
