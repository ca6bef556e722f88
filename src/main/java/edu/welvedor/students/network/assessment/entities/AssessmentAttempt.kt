/*
 * Holds one assessment attempt as read from JSON: its number, score, status text, four approval
 * and result flags, and three dates given both as Long values and as strings. Moshi's generated
 * adapter fills each property from the key named in its @Json annotation, so the three "...Str"
 * keys fill the "...String" properties. Keys that are absent take the defaults declared here.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssessmentAttempt(
        @Json(name = "attemptNumber") val attemptNumber: Int = 0,
        @Json(name = "score") val score: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "pendingApproval") val pendingApproval: Boolean = false,
        @Json(name = "denied") val denied: Boolean = false,
        @Json(name = "approved") val approved: Boolean = false,
        @Json(name = "passed") val passed: Boolean = false,
        @Json(name = "scheduleDate") val scheduleDate: Long? = null,
        @Json(name = "referredDate") val referredDate: Long? = null,
        @Json(name = "resultDate") val resultDate: Long? = null,
        @Json(name = "lastApprovalStatus") val lastApprovalStatus: String? = null,
        @Json(name = "scheduleDateStr") val scheduleDateString: String? = null,
        @Json(name = "referredDateStr") val referredDateString: String? = null,
        @Json(name = "resultDateStr") val resultDateString: String? = null
)
