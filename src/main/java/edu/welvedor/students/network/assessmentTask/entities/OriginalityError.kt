/*
 * An error payload with two optional strings whose JSON keys are set by the Json annotations.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginalityError(@Json(name = "error_code") val errorCode: String?=null,
@Json(name = "attempt") val message: String?=null)
