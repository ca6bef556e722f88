/*
 * Converts RegisterNotificationActionTokenBody to and from a JSON object with three string keys,
 * using one shared String adapter. fromJson reads keys in any order, skips unknown ones and
 * rejects an explicit null at once. After the object closes, it rejects any of the three keys that
 * never appeared. toJson writes all three keys in a fixed order.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterNotificationActionTokenBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterNotificationActionTokenBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceType", "deviceId",
            "bannerId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "deviceType")

    /**
     * 57 is the label's exact length: 21 characters of prefix, 35 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RegisterNotificationActionTokenBody").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterNotificationActionTokenBody {
        // Nullable locals record absence: a null here after the loop means the key never appeared,
        // because a present null fails earlier.
        var deviceType: String? = null
        var deviceId: String? = null
        var bannerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once through Util.unexpectedNull; a repeated key overwrites
                // the earlier value.
                0 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
                        "deviceType", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)
                2 -> bannerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
                        "bannerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with only deviceType and deviceId, bannerId is still null here, so
        // Util.missingProperty fails naming bannerId.
        return RegisterNotificationActionTokenBody(
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterNotificationActionTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("bannerId")
        stringAdapter.toJson(writer, value_.bannerId)
        writer.endObject()
    }
}
