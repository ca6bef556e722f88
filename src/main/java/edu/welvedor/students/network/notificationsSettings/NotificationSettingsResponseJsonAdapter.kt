/*
 * Converts NotificationSettingsResponse to and from JSON for Moshi. fromJson collects the three
 * known keys and skips any others. Only after the object closes does it check that each key was
 * present, so a missing key fails with missingProperty, while an explicit null fails earlier with
 * unexpectedNull. toJson writes all three keys in a fixed order and rejects a null value.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appRegistered", "smsRegistered",
        "categorySettings")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "appRegistered")

    /**
     * Built from MutableMap with String keys and CategorySetting values so that Moshi supplies its
     * map adapter, while the declared type stays a read-only Map.
     */
    private val mapOfStringCategorySettingAdapter: JsonAdapter<Map<String, CategorySetting>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, CategorySetting::class.java),
            emptySet(), "categorySettings")

    override fun toString(): String = StringBuilder(50)
        .append("GeneratedJsonAdapter(").append("NotificationSettingsResponse").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): NotificationSettingsResponse {
        var appRegistered: Boolean? = null
        var smsRegistered: Boolean? = null
        var categorySettings: Map<String, CategorySetting>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the key order in options, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> appRegistered = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appRegistered", "appRegistered", reader)
                1 -> smsRegistered = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smsRegistered", "smsRegistered", reader)
                2 -> categorySettings = mapOfStringCategorySettingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categorySettings", "categorySettings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no defaults here, so every key must appear; the check runs after endObject, so
        // the whole object is consumed first.
        return NotificationSettingsResponse(
            appRegistered = appRegistered ?: throw Util.missingProperty("appRegistered", "appRegistered", reader),
            smsRegistered = smsRegistered ?: throw Util.missingProperty("smsRegistered", "smsRegistered", reader),
            categorySettings = categorySettings ?:
        throw Util.missingProperty("categorySettings", "categorySettings", reader)
        )
    }

    /**
     * Wrap this adapter with nullSafe() to write a null response as JSON null instead of throwing.
     */
    override fun toJson(writer: JsonWriter, value: NotificationSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write "
                    + "nullable values.")
        }
        writer.beginObject()
        writer.name("appRegistered")
        booleanAdapter.toJson(writer, value.appRegistered)
        writer.name("smsRegistered")
        booleanAdapter.toJson(writer, value.smsRegistered)
        writer.name("categorySettings")
        mapOfStringCategorySettingAdapter.toJson(writer, value.categorySettings)
        writer.endObject()
    }
}
