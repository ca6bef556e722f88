/*
 * Response holding an optional message and a Cohort, the latter read from the JSON key "change".
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollCohortSessionResponse(
  @Json(name = "message") val message: String? = null,
  @Json(name = "change") val cohort: Cohort? = null
)
