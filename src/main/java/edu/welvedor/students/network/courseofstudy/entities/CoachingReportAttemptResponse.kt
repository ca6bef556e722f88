/*
 * Describes one coaching-report attempt: its id, timing, item count, pass result, rating, test
 * date and competencies. The @JsonClass annotation asks Moshi to generate its JSON adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * arpId is the only property that is non-null and has no default. Every other property falls back
 * to null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class CoachingReportAttemptResponse(
    //ARP ID
    @Json(name = "arpId")
    val arpId: String,

    @Json(name = "totalTimeInMinutes")
    val totalTimeInMinutes: Int? = null,

    @Json(name = "timeAllottedInMinutes")
    val timeAllottedInMinutes: Int? = null,

    @Json(name = "numberOfItems")
    val numberOfItems: Int? = null,

    //PASS/FAIL
    @Json(name = "isPassed")
    val isPassed: Boolean? = null,

    @Json(name = "hasPreAssessmentReport")
    val hasPreAssessmentReport: Boolean? = null,

    //CR
    @Json(name = "competencyRating")
    val competencyRating: String? = null,

    @Json(name = "percentWidth")
    val percentWidth: Int? = null,

    @Json(name = "testDate")
    val testDate: String? = null,

    @Json(name = "testDateSeconds")
    val testDateSeconds: Long? = null,

    @Json(name = "locationType")
    val locationType: String? = null,

    @Json(name = "competencies")
    val competencies: List<CoachingReportCompetencyResponse>? = null

)
