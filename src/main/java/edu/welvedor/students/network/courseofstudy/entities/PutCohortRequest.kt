/*
 * Request body holding cohort, offering and enrollment ids, each optional with a null default,
 * sent under the lowercase keys cohortid, offeringid and enrollmentid.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutCohortRequest(
        @Json(name = "cohortid") val cohortId: String? = null,
        @Json(name = "offeringid") val offeringId: String? = null,
        @Json(name = "enrollmentid") val enrollmentId: String? = null
)
