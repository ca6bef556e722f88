/*
 * Converts PreAssessmentReportResponse to and from JSON with Moshi, reading and writing nine
 * optional fields through per-type delegate adapters built once from the Moshi instance. fromJson
 * accepts keys in any order, records in a bit mask which keys appeared, and then calls either the
 * plain constructor or a defaults constructor found by reflection that fills in the missing
 * fields. toJson always writes all nine keys in a fixed order. The defaults constructor is looked
 * up lazily and cached in constructorRef, so later incomplete objects reuse it.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreAssessmentReportResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PreAssessmentReportResponse>() {
    /**
     * A key's position in this list is the branch number in fromJson's when and the bit it clears
     * in the mask, so any reordering must be matched in both places; the key "isPassed" feeds
     * dstIsPassed and "questions" feeds listQuestions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessmentCode",
            "assessmentTitle",
            "attemptNumber",
            "attemptDateString",
            "attemptDate",
            "testDateSecondsDst",
            "isPassed",
            "arpId",
            "questions")

    /**
     * One String adapter serves assessmentCode, assessmentTitle and attemptDateString; the last
     * argument is only the field name Moshi puts in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "assessmentCode")

    /**
     * javaObjectType asks for boxed Integer so that a JSON null can be read; attemptNumber and
     * arpId share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "attemptNumber")

    /**
     * Boxed Long adapter shared by attemptDate and testDateSecondsDst.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "attemptDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPassed")

    /**
     * Types.newParameterizedType builds List<PreAssessmentReportQuestionResponse> so Moshi can
     * resolve the element adapter; a JSON null gives a null list, not an empty one.
     */
    private val nullableListOfPreAssessmentReportQuestionResponseAdapter:
            JsonAdapter<List<PreAssessmentReportQuestionResponse>?> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                            PreAssessmentReportQuestionResponse::class.java), emptySet(),
                            "listQuestions")

    /**
     * Capacity 49 equals the length of the resulting text,
     * GeneratedJsonAdapter(PreAssessmentReportResponse).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PreAssessmentReportResponse)")
    }

    @Volatile
    private var constructorRef:
            Constructor<PreAssessmentReportResponse>? = null

    override fun fromJson(reader: JsonReader): PreAssessmentReportResponse {
        var assessmentCode: String? = null
        var assessmentTitle: String? = null
        var attemptNumber: Int? = null
        var attemptDateString: String? = null
        var attemptDate: Long? = null
        var testDateSecondsDst: Long? = null
        var dstIsPassed: Boolean? = null
        var arpId: Int? = null
        var listQuestions: List<PreAssessmentReportQuestionResponse>? = null
        // mask0 starts with all 32 bits set, and each key found clears its own bit, from bit 0 for
        // assessmentCode to bit 8 for questions. A key present with a JSON null still clears its
        // bit, so null is passed rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // If a key is repeated, the later value overwrites the earlier one, and clearing
                // an already cleared bit changes nothing.
                0 -> {
                    assessmentCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    assessmentTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attemptNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    attemptDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    attemptDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    testDateSecondsDst = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    dstIsPassed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    arpId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    listQuestions = nullableListOfPreAssessmentReportQuestionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 to 8 are all clear, so every key was present and the primary
        // constructor can take all values directly. Example: a body with only assessmentCode and
        // isPassed leaves mask0 at 0xffffffbe, which takes the else branch.
        return if (mask0 == 0xfffffe00.toInt()) {
            PreAssessmentReportResponse(
                    assessmentCode,
                    assessmentTitle,
                    attemptNumber,
                    attemptDateString,
                    attemptDate,
                    testDateSecondsDst,
                    dstIsPassed,
                    arpId,
                    listQuestions)
        } else {
            // Kotlin's defaults constructor takes the nine values plus an int mask and a marker; a
            // set bit tells it to use that parameter's declared default in place of the value
            // passed.
            val localConstructor: Constructor<PreAssessmentReportResponse> =
                    this.constructorRef ?:
                    PreAssessmentReportResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaObjectType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With the example mask 0xffffffbe, bits 1 to 5, 7 and 8 are still set, so those seven
            // fields take their defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                    assessmentCode,
                    assessmentTitle,
                    attemptNumber,
                    attemptDateString,
                    attemptDate,
                    testDateSecondsDst,
                    dstIsPassed,
                    arpId,
                    listQuestions,
                    mask0,
                    null)
        }
    }

    /**
     * Accepts only non-null values, so wrap the adapter with nullSafe() to allow null. Every key
     * is written even when its value is null, and the writer's serializeNulls setting decides
     * whether that null pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: PreAssessmentReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value_.assessmentCode)
        writer.name("assessmentTitle")
        nullableStringAdapter.toJson(writer, value_.assessmentTitle)
        writer.name("attemptNumber")
        nullableIntAdapter.toJson(writer, value_.attemptNumber)
        writer.name("attemptDateString")
        nullableStringAdapter.toJson(writer, value_.attemptDateString)
        writer.name("attemptDate")
        nullableLongAdapter.toJson(writer, value_.attemptDate)
        writer.name("testDateSecondsDst")
        nullableLongAdapter.toJson(writer, value_.testDateSecondsDst)
        // Reads value_.isPassed under the same "isPassed" key that fromJson stores into
        // dstIsPassed, so the flag survives a round trip.
        writer.name("isPassed")
        nullableBooleanAdapter.toJson(writer, value_.isPassed)
        writer.name("arpId")
        nullableIntAdapter.toJson(writer, value_.arpId)
        writer.name("questions")
        nullableListOfPreAssessmentReportQuestionResponseAdapter.toJson(writer, value_.listQuestions)
        writer.endObject()
    }
}
