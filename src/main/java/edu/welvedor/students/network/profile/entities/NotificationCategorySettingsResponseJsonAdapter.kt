/*
 * Converts NotificationCategorySettingsResponse to and from a JSON object with keys categoryId,
 * appEnabled and smsEnabled. fromJson reads keys in any order into nullable locals and skips
 * unknown ones. It builds the object only after the closing brace. toJson writes the three keys in
 * a fixed order. One boolean adapter serves both flags and one string adapter serves the id, both
 * taken from the Moshi given at construction.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationCategorySettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationCategorySettingsResponse>() {
  /**
   * Positions here are the indexes that the when in fromJson matches on, so reordering names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "appEnabled",
      "smsEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType, emptySet(), "appEnabled")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("NotificationCategorySettingsResponse").append(
          ')')
    }

  override fun fromJson(reader: JsonReader): NotificationCategorySettingsResponse {
    var categoryId: String? = null
    var appEnabled: Boolean? = null
    var smsEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for names not in options. A known key given twice keeps its last
      // value, and a JSON null for any known key throws immediately.
      when (reader.selectName(options)) {
        0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> appEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appEnabled",
            "appEnabled", reader)
        2 -> smsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsEnabled",
            "smsEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws here; e.g. {"categoryId":"a","appEnabled":true} reads through but
    // fails on smsEnabled.
    return NotificationCategorySettingsResponse(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        appEnabled = appEnabled ?: throw Util.missingProperty("appEnabled", "appEnabled", reader),
        smsEnabled = smsEnabled ?: throw Util.missingProperty("smsEnabled", "smsEnabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationCategorySettingsResponse?) {
    // Null input throws instead of writing a JSON null; callers that need nullable output wrap
    // this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("appEnabled")
    booleanAdapter.toJson(writer, value_.appEnabled)
    writer.name("smsEnabled")
    booleanAdapter.toJson(writer, value_.smsEnabled)
    writer.endObject()
  }
}
