/*
 * Holds whether an app update is available and whether it is mandatory, each false by default; the
 * Moshi and Gson annotations map the same JSON keys.
 */
package edu.welvedor.students.network.profile.entities

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAppResponse(
        @Json(name = "updateAvailable") @SerializedName("updateAvailable")
        var isUpdateAvailable: Boolean = false,

        @Json(name = "mandatory") @SerializedName("mandatory")
        var isMandatory: Boolean = false)
