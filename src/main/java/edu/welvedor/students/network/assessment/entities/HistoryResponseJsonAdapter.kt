/*
 * Converts HistoryResponse to and from JSON with Moshi, handing each field to a typed child
 * adapter built once from the Moshi instance. fromJson matches keys against a fixed options table
 * and records in a bit mask which of the eight fields appeared. It then picks either the plain
 * constructor or a reflective defaults constructor. toJson writes the same eight keys in the same
 * order. The reflective constructor is looked up on first need and cached in a volatile field
 * shared by all later calls.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryResponse>() {

    /**
     * This key order sets the indices that selectName returns, and fromJson's when branches and
     * mask bits depend on those indices, so reordering these keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assessmentCode", "numberOfAttempts", "state", "type", "testAssessmentUrl",
        "assessmentCenterUrl", "enrolled", "attempts"
    )

    /**
     * One nullable String adapter serves all five String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assessmentCode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfAttempts")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enrolled")

    /**
     * Reads and writes attempts as a List of AssessmentAttemptResponse, and allows null for the
     * whole list.
     */
    private val nullableListOfAssessmentAttemptResponseAdapter
            : JsonAdapter<List<AssessmentAttemptResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AssessmentAttemptResponse::class.java
            ), emptySet(), "attempts"
        )

    /**
     * Volatile so a constructor stored by one thread is seen by others, though concurrent first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryResponse>? = null

    /**
     * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("HistoryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): HistoryResponse {
        var assessmentCode: String? = null
        var numberOfAttempts: Int? = null
        var state: String? = null
        var type: String? = null
        var testAssessmentUrl: String? = null
        var assessmentCenterUrl: String? = null
        var enrolled: Boolean? = null
        var attempts: List<AssessmentAttemptResponse>? = null
        // All 32 bits start set. Bit i is cleared when the key at options index i is read, even if
        // its value is JSON null, so a bit still set means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assessmentCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    numberOfAttempts = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    testAssessmentUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    assessmentCenterUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    enrolled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    attempts = nullableListOfAssessmentAttemptResponseAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // An unknown key is discarded together with its value, however deeply that
                    // value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all eight low bits are cleared, every key was present and only the upper 24 bits
        // remain set, so the ordinary constructor gets every value.
        if (mask == 0xffffff00.toInt()) {
            return HistoryResponse(
                assessmentCode = assessmentCode,
                numberOfAttempts = numberOfAttempts,
                state = state,
                type = type,
                testAssessmentUrl = testAssessmentUrl,
                assessmentCenterUrl = assessmentCenterUrl,
                enrolled = enrolled,
                attempts = attempts
            )
        } else {
            // Otherwise the Kotlin defaults constructor is used, taking the eight fields, the mask
            // and a marker. For example, JSON holding only state and type clears bits 2 and 3,
            // giving 0xfffffff3, so the other six fields take their null defaults.
            val localConstructor: Constructor<HistoryResponse> =
                this.constructorRef
                    ?: HistoryResponse::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                assessmentCode,
                numberOfAttempts,
                state,
                type,
                testAssessmentUrl,
                assessmentCenterUrl,
                enrolled,
                attempts,
                mask,
                null
            )
        }
    }

    /**
     * Null input is rejected instead of written, and the message points callers to nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is passed to the writer, null ones included; whether a null field appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value_.assessmentCode)
        writer.name("numberOfAttempts")
        nullableIntAdapter.toJson(writer, value_.numberOfAttempts)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("testAssessmentUrl")
        nullableStringAdapter.toJson(writer, value_.testAssessmentUrl)
        writer.name("assessmentCenterUrl")
        nullableStringAdapter.toJson(writer, value_.assessmentCenterUrl)
        writer.name("enrolled")
        nullableBooleanAdapter.toJson(writer, value_.enrolled)
        writer.name("attempts")
        nullableListOfAssessmentAttemptResponseAdapter.toJson(writer, value_.attempts)
        writer.endObject()
    }
}
