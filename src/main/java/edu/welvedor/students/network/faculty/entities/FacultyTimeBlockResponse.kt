/*
 * Holds one faculty appointment slot parsed from JSON, with defaults for any absent field;
 * firstResourceId returns the first external resource ID, or an empty string when the list is
 * empty.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacultyTimeBlockResponse(
    @Json(name = "appointmentSlotTime") val appointmentSlotTime: String? = null,
    @Json(name = "lengthinMin") val lengthInMin: Int = 0,
    @Json(name = "resourceExternalIds") val resourceExternalIds: List<String> = emptyList(),
    @Json(name = "slotStatus") val slotStatus: String? = null
) {
    val firstResourceId: String
        get() = if (resourceExternalIds.isNotEmpty()) {
            resourceExternalIds[0]
        } else {
            ""
        }
}
