/*
 * Holds a competency record read from JSON by Moshi; each of its five fields is nullable and
 * defaults to null when its key is absent.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Competency(
    @Json(name = "competencyId")
    val competencyId: Int? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "taskId")
    val taskId: Int? = null
)
