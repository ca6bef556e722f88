/*
 * Holds one tip entry with its tip text, id and expirationDate, all strings defaulting to null
 * when absent.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipListItem(
        @Json(name = "tip")
        val tip: String? = null,
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "expirationDate")
        val expirationDate: String? = null
)
