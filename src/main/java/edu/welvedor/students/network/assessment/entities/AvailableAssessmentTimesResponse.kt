/*
 * Holds the reply listing available assessment times as strings, with a code, console message
 * lines and a message; every property is nullable and becomes null when its JSON key is absent.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableAssessmentTimesResponse(@Json(name = "times") val times: List<String>? = null,
                                            @Json(name = "code") val code: String? = null,
                                            @Json(name = "consoleMessage") val consoleMessage: List<String>? = null,
                                            @Json(name = "message") val message: String? = null)
