/*
 * Holds one attachment record parsed from JSON, with every field optional: an absent key leaves
 * the field null, or false for isUrl. The JsonClass annotation hands its parsing to
 * AttachmentJsonAdapter.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    @Json(name = "attachmentId")
    val attachmentId: Int? = null,
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "isUrl")
    val isUrl: Boolean = false,
    @Json(name = "mimeType")
    val mimeType: String? = null,
    @Json(name = "modifiedAt")
    val modifiedAt: String? = null,
    @Json(name = "newUrl")
    val newUrl: String? = null,
    @Json(name = "originalityErrors")
    val originalityErrors: List<OriginalityError?>? = null,
    @Json(name = "size")
    val size: Int? = null,
    @Json(name = "studentId")
    val studentId: String? = null,
    @Json(name = "submissionId")
    val submissionId: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "url")
    val url: String? = null
)
