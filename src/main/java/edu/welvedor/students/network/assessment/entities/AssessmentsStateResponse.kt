/*
 * Declares the response wrapper that holds a nullable list of assessments and a coaching-report
 * flag. It also maps raw API state strings onto the state strings of HistoryState.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * generateAdapter = true pairs this class with AssessmentsStateResponseJsonAdapter; both
 * properties default to null, so absent keys yield null.
 */
@JsonClass(generateAdapter = true)
data class AssessmentsStateResponse(
        @Json(name = "assessment") val assessment: List<AssessmentItem?>? =null,
        @Json(name = "useV4CoachingReport") val useV4CoachingReport: Boolean? = null
)

/**
 * Convert api assessment state value to HistoryState
 * @return the state string of the [HistoryState] equivalent
 */
fun String.toHistoryState() : String {
    /**
     * Lowercasing with Locale.ROOT makes the match case-insensitive regardless of the device
     * locale, e.g. "Not Passed" maps to NOT_PASSED. Any other text, including an empty string,
     * maps to UNKNOWN.
     */
    return when(this.lowercase(Locale.ROOT)){
        "failed" -> HistoryState.FAILED.state
        "not passed"-> HistoryState.NOT_PASSED.state
        "schedule" -> HistoryState.SCHEDULE.state
        "pending" -> HistoryState.PENDING.state
        "vendor_enrolled" -> HistoryState.VENDOR_ENROLLED.state
        "preview" -> HistoryState.PREVIEW.state
        "scheduled" -> HistoryState.SCHEDULED.state
        "pass" -> HistoryState.PASS.state
        "take" -> HistoryState.TAKE_NOW.state
        "request" -> HistoryState.REQUEST_APPROVAL.state
        else -> HistoryState.UNKNOWN.state
    }
}
