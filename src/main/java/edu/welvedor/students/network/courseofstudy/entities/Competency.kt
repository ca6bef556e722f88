/*
 * Holds one competency record decoded from JSON; every field is optional, so a missing key leaves
 * it null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for this class by its generated-adapter name.
 */
@JsonClass(generateAdapter = true)
data class Competency(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "domainId")
    val domainId: Int? = null,
    @Json(name = "subDomainId")
    val subDomainId: Int? = null,
    @Json(name = "parentCode")
    val parentCode: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "title")
    val title: String? = null
)
