/*
 * Holds one competency result, with every property optional and defaulting to null, so any key
 * missing from the JSON leaves that property null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CRCompetency(
  @Json(name = "competencyTitle") val competencyTitle: String? = null,
  @Json(name = "competencyRating") val competencyRating: String? = null,
  @Json(name = "percentWidth") val percentWidth: Int? = null,
  @Json(name = "assessmentPercentage") val assessmentPercentage: Int? = null,
  @Json(name = "topics") val topics: List<CRTopic>? = null
)
