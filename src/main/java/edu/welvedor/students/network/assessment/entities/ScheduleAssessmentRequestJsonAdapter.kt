/*
 * Maps ScheduleAssessmentRequest to and from a JSON object with five keys: four strings and the
 * boolean daylightSavings. It uses nested adapters taken from Moshi when this adapter is built.
 * fromJson reads keys in any order and marks each one seen in a bit mask. It then chooses the
 * plain constructor or, if any key was missing, Kotlin's defaults constructor, found by reflection
 * and cached in constructorRef. toJson emits the same five keys in declaration order and rejects a
 * null value.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScheduleAssessmentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleAssessmentRequest>() {
    /**
     * Position in this list is both the index selectName returns and the bit cleared in fromJson,
     * from assessmentCode at 0 through scheduleType at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessmentCode",
            "daylightSavings", "pidm", "utcDate", "scheduleType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "assessmentCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "daylightSavings")

    @Volatile
    private var constructorRef: Constructor<ScheduleAssessmentRequest>? = null

    /**
     * 47 is the exact result length: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ScheduleAssessmentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduleAssessmentRequest {
        var assessmentCode: String? = null
        var daylightSavings: Boolean? = null
        var pidm: String? = null
        var utcDate: String? = null
        var scheduleType: String? = null
        var mask0 = -1
        // Throws if the next token is not an object start, so a JSON array or primitive fails
        // here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assessmentCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    daylightSavings = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    utcDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    scheduleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so an unknown key holding an object
                    // or array is discarded without being read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0-4 cleared. For example, a body with only pidm and utcDate leaves
        // 0xfffffff3 and takes the else branch.
        return if (mask0 == 0xffffffe0.toInt()) {
            ScheduleAssessmentRequest(
                    assessmentCode = assessmentCode,
                    daylightSavings = daylightSavings,
                    pidm = pidm,
                    utcDate = utcDate,
                    scheduleType = scheduleType
            )
        } else {
            // With 0xfffffff3, bits 0, 1 and 4 make assessmentCode, daylightSavings and
            // scheduleType take their null defaults. Null is passed for the trailing marker
            // argument.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ScheduleAssessmentRequest> = this.constructorRef ?:
                    ScheduleAssessmentRequest::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                    assessmentCode,
                    daylightSavings,
                    pidm,
                    utcDate,
                    scheduleType,
                    mask0,
                    null
            )
        }
    }

    /**
     * Keys are written in the same order as the options list. Null properties are emitted or
     * dropped according to the writer's serializeNulls flag.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleAssessmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value.assessmentCode)
        writer.name("daylightSavings")
        nullableBooleanAdapter.toJson(writer, value.daylightSavings)
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value.pidm)
        writer.name("utcDate")
        nullableStringAdapter.toJson(writer, value.utcDate)
        writer.name("scheduleType")
        nullableStringAdapter.toJson(writer, value.scheduleType)
        writer.endObject()
    }
}
