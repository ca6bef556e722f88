/*
 * Holds a nullable validity flag that stays mutable after parsing, and a nullable text of results.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResult(
        @Json(name = "valid")
        var valid: Boolean? = null,
        @Json(name = "resultsAsString")
        val resultsAsString: String? = null)
