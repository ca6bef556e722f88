/*
 * Holds one aspect of an evaluation report as read from JSON. Every property is nullable and
 * defaults to null, so an absent key leaves a gap instead of failing.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationReportAspect(

        @Json(name = "aspectId") val aspectId: Int? = null,
        @Json(name = "aspectName") val aspectName: String? = null,
        @Json(name = "aspectOrder") val aspectOrder: Int? = null,
        @Json(name = "assignedScore") val assignedScore: Int? = null,
        @Json(name = "attempt") val attempt: Int? = null,
        @Json(name = "comments") val comments: String? = null,
        @Json(name = "evaluationAspectId") val evaluationAspectId: Int? = null,
        @Json(name = "evaluationId") val evaluationId: Int? = null,
        @Json(name = "passingScore") val passingScore: Int? = null,
        @Json(name = "previousScore") val previousScore: Int? = null
        )
