/*
 * Holds a document record read from JSON; Moshi maps it through the generated DocumentJsonAdapter,
 * and every property has a default, so missing keys fall back to null or, for isUrl, false.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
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
    @Json(name = "size")
    val size: Int? = null,
    @Json(name = "taskId")
    val taskId: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "url")
    val url: String? = null
)
