/*
 * Holds six nullable strings read from JSON, each under a key equal to its property name. A
 * missing key leaves its property null, and the data class gives value equality and copy.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiState(
        @Json(name = "buttonAssessmentCenter")
    val buttonAssessmentCenter: String? = null,
        @Json(name = "buttonSchedule")
    val buttonSchedule: String? = null,
        @Json(name = "buttonRequestApproval")
    val buttonRequestApproval: String? = null,
        @Json(name = "buttonAwaitingApproval")
    val buttonAwaitingApproval: String? = null,
        @Json(name = "mobileState")
    val mobileState: String? = null,
        @Json(name = "buttonTakeNow")
    val buttonTakeNow: String? = null
)
