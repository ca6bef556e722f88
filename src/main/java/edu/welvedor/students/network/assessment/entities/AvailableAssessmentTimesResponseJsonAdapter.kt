/*
 * Converts AvailableAssessmentTimesResponse to and from JSON objects keyed times, code,
 * consoleMessage and message. Reading matches each key against a fixed option table and decodes
 * its value with one of two shared nullable adapters. It also records in a bitmask which keys
 * appeared. When all four appeared, the plain constructor is called. Otherwise a default-argument
 * constructor is found by reflection once, cached, and given the mask. Writing emits the four keys
 * in a fixed order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableAssessmentTimesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AvailableAssessmentTimesResponse>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is times and 3 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("times", "code", "consoleMessage", "message")

    /**
     * One list adapter serves both times and consoleMessage.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "times")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Filled on first need and reused after that; if two threads race, each finds the same
     * constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableAssessmentTimesResponse>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AvailableAssessmentTimesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailableAssessmentTimesResponse {
        var timesValue: List<String>? = null
        var codeValue: String? = null
        var consoleMessageValue: List<String>? = null
        var messageValue: String? = null

        reader.beginObject()
        // Each bit still set marks a property that was absent and takes its default value.
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values. A key seen twice is read
            // twice: the later value wins and the mask stays the same.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present with value null.
                    timesValue = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    codeValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    consoleMessageValue = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    messageValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Example: reading all four keys clears bits 0x1 to 0x8 from -1, leaving 0xfffffff0. If
        // code was missing, bit 0x2 stays set, the mask is 0xfffffff2, and the reflective path is
        // taken.
        return if (mask == 0xfffffff0.toInt()) {
            AvailableAssessmentTimesResponse(timesValue, codeValue, consoleMessageValue, messageValue)
        } else {
            val localConstructor = constructorRef
                    ?: AvailableAssessmentTimesResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            List::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                        constructorRef = this
                    }
            // The mask tells Kotlin's default-argument constructor which parameters to replace
            // with their defaults; the trailing marker slot takes null.
            localConstructor.newInstance(timesValue, codeValue, consoleMessageValue,
                    messageValue, mask, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null. Each property name is written, and its
     * value, even when null, is handed to the matching value adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableAssessmentTimesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("times")
        nullableListOfStringAdapter.toJson(writer, value_.times)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("consoleMessage")
        nullableListOfStringAdapter.toJson(writer, value_.consoleMessage)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
