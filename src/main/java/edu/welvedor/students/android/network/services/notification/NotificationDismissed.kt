/*
 * Carries one op, path and value update, which Gson serializes under those same keys.
 */
package edu.welvedor.students.android.network.services.notification

import com.google.gson.annotations.SerializedName

data class NotificationDismissed(
  @SerializedName("op") val op: String?,
  @SerializedName("path") val path: String?,
  @SerializedName("value") val value: Boolean?
)
