/*
 * Converts a CallRecordingResponseDTO to and from a JSON object with the keys
 * alertAcknowledgmentExpired and callRecordingEnabled. Both properties are nullable, so fromJson
 * never reports missing or null keys: anything absent stays null, and unknown keys are skipped.
 * One nullable Boolean adapter reads and writes both fields, and toJson writes both keys in a
 * fixed order.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallRecordingResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CallRecordingResponseDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("alertAcknowledgmentExpired", "callRecordingEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "alertAcknowledgmentExpired")

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CallRecordingResponseDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CallRecordingResponseDTO {
        reader.beginObject()
        var alertAcknowledgmentExpired: Boolean? = null
        var callRecordingEnabled: Boolean? = null
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of names in options. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    alertAcknowledgmentExpired = nullableBooleanAdapter.fromJson(reader)
                }

                1 -> {
                    callRecordingEnabled = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CallRecordingResponseDTO(
            alertAcknowledgmentExpired = alertAcknowledgmentExpired,
            callRecordingEnabled = callRecordingEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallRecordingResponseDTO?) {
        // A null DTO is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alertAcknowledgmentExpired")
        nullableBooleanAdapter.toJson(writer, value_.alertAcknowledgmentExpired)
        writer.name("callRecordingEnabled")
        nullableBooleanAdapter.toJson(writer, value_.callRecordingEnabled)
        writer.endObject()
    }
}
