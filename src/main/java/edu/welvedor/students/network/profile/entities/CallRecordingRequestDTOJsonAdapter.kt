/*
 * Converts a CallRecordingRequestDTO to and from a JSON object whose keys are firstName, lastName,
 * status and alertAcknowledged. fromJson reads keys in any order into local nullables and skips
 * unknown ones. It then checks that the three required properties were seen before building the
 * object. An explicit JSON null for a required property fails while reading, whereas an absent one
 * fails only after the object ends. alertAcknowledged may be missing or null, and then stays null.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallRecordingRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallRecordingRequestDTO>() {
    /**
     * Indexes follow this order, so status maps to branch 2 and isEnabled, and alertAcknowledged
     * maps to branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "status", "alertAcknowledged")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isAcknowledged")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CallRecordingRequestDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CallRecordingRequestDTO {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var isEnabled: Boolean? = null
        var isAcknowledged: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }

                2 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        // Both names are given because the Kotlin property isEnabled is read from
                        // the JSON key status.
                        throw Util.unexpectedNull("isEnabled", "status", reader)
                    }
                }

                3 -> {
                    // There is no null check because isAcknowledged is optional, so a null value
                    // and an absent key both leave it null.
                    isAcknowledged = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Reached for keys absent from the object. For example, {"firstName":"A","status":true}
        // passes the loop and fails here on lastName.
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        }
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        }
        if (isEnabled == null) {
            throw Util.missingProperty("isEnabled", "status", reader)
        }
        return CallRecordingRequestDTO(
            firstName = firstName,
            lastName = lastName,
            isEnabled = isEnabled,
            isAcknowledged = isAcknowledged
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallRecordingRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        // Writes isEnabled under its JSON name status, mirroring the read side.
        writer.name("status")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("alertAcknowledged")
        nullableBooleanAdapter.toJson(writer, value_.isAcknowledged)
        writer.endObject()
    }
}
