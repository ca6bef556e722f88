/*
 * Converts AssessmentItem objects to and from JSON objects with Moshi, covering 25 named
 * properties. Reading matches each key against a fixed options table and decodes its value with
 * one of five shared per-type delegate adapters. It also clears one bit in a 25-bit mask for every
 * key it sees. When every key was seen, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic default-argument constructor through a cached reflective lookup, so
 * absent keys take the class's own defaults, and writing emits every property in the same fixed
 * order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssessmentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssessmentItem>() {
    /**
     * The position of each name here is the index that selectName returns, and it is the value the
     * when branches in fromJson switch on; index n also owns mask bit 1 shl n. Inserting or
     * reordering a name therefore means renumbering both the branches and their bits, e.g.
     * "courseId" sits at index 7 and clears 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessmentType",
        "assessmentStateStr", "courseCode", "hasPreassessment", "courseVersion", "isDiagnostic",
        "assessmentCode", "courseId", "assessmentId", "preAssessmentId", "history",
        "needsLateReferrer", "assessmentTitle", "uiState", "preAssessmentUrl", "courseVersionId",
        "assessmentTypeCode", "numberOfItems", "timeAllotedInMinutes", "isPreAssessment",
        "cutScorePercentage", "assessmentSubType", "assessmentState", "courseIncomplete",
        "assessmentSubTypeCode")

    /**
     * One adapter serves every String property, not only assessmentType; the trailing name
     * argument does not limit which properties use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "assessmentType")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so a JSON null can decode to a null
     * Boolean?, which the primitive type could not hold.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "hasPreassessment")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "courseVersion")

    /**
     * Nested objects are handled entirely by whatever adapters Moshi resolves for HistoryResponse
     * and UiState; this class only places their results.
     */
    private val nullableHistoryResponseAdapter: JsonAdapter<HistoryResponse?> =
        moshi.adapter<HistoryResponse?>(HistoryResponse::class.java, emptySet(), "history")

    private val nullableUiStateAdapter: JsonAdapter<UiState?> = moshi.adapter<UiState?>(UiState::class.java,
        emptySet(), "uiState")

    @Volatile
    private var constructorRef: Constructor<AssessmentItem>? = null

    /**
     * The reader must be positioned at the start of an object, or beginObject throws. A key
     * present with an explicit null sets the property to null and counts as seen, while a key that
     * is absent keeps its bit set and later receives the default. If a key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): AssessmentItem {
        var assessmentType: String? = null
        var assessmentStateStr: String? = null
        var courseCode: String? = null
        var hasPreassessment: Boolean? = null
        var courseVersion: Int? = null
        var isDiagnostic: Boolean? = null
        var assessmentCode: String? = null
        var courseId: Int? = null
        var assessmentId: Int? = null
        var preAssessmentId: String? = null
        var history: HistoryResponse? = null
        var needsLateReferrer: Boolean? = null
        var assessmentTitle: String? = null
        var uiState: UiState? = null
        var preAssessmentUrl: String? = null
        var courseVersionId: Int? = null
        var assessmentTypeCode: String? = null
        var numberOfItems: String? = null
        var timeAllotedInMinutes: String? = null
        var isPreAssessment: Boolean? = null
        var cutScorePercentage: String? = null
        var assessmentSubType: String? = null
        var assessmentState: String? = null
        var courseIncomplete: Boolean? = null
        var assessmentSubTypeCode: Int? = null
        // Starts as all ones (-1); after the loop, any bit still set among the low 25 marks a
        // property whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assessmentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    assessmentStateStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    courseCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    hasPreassessment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    courseVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isDiagnostic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    assessmentCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    courseId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    assessmentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    preAssessmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    history = nullableHistoryResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    needsLateReferrer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    assessmentTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    uiState = nullableUiStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    preAssessmentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    courseVersionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    assessmentTypeCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    numberOfItems = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    timeAllotedInMinutes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isPreAssessment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    cutScorePercentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    assessmentSubType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    assessmentState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    courseIncomplete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    assessmentSubTypeCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys outside the options table; the name and then
                    // its whole value, including any nested structure, are discarded so that
                    // parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1ffffff has the low 25 bits set, one per property, so its inverse equals mask0 only
        // when all 25 keys were read. Example: a JSON object lacking only "history" leaves bit
        // 0x400 set, so the comparison fails and the reflective path runs.
        if (mask0 == 0x1ffffff.inv()) {
            // Every parameter has a value read from JSON, so no defaults and no reflection are
            // needed.
            return AssessmentItem(
                assessmentType = assessmentType,
                assessmentStateStr = assessmentStateStr,
                courseCode = courseCode,
                hasPreassessment = hasPreassessment,
                courseVersion = courseVersion,
                isDiagnostic = isDiagnostic,
                assessmentCode = assessmentCode,
                courseId = courseId,
                assessmentId = assessmentId,
                preAssessmentId = preAssessmentId,
                history = history,
                needsLateReferrer = needsLateReferrer,
                assessmentTitle = assessmentTitle,
                uiState = uiState,
                preAssessmentUrl = preAssessmentUrl,
                courseVersionId = courseVersionId,
                assessmentTypeCode = assessmentTypeCode,
                numberOfItems = numberOfItems,
                timeAllotedInMinutes = timeAllotedInMinutes,
                isPreAssessment = isPreAssessment,
                cutScorePercentage = cutScorePercentage,
                assessmentSubType = assessmentSubType,
                assessmentState = assessmentState,
                courseIncomplete = courseIncomplete,
                assessmentSubTypeCode = assessmentSubTypeCode
            )
        } else {
            // The class list must match AssessmentItem's primary constructor parameter types in
            // order, followed by the Int bitmask and the marker type that Kotlin appends to its
            // synthetic default-argument constructor. Any change to the class's properties needs
            // the same change here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<AssessmentItem> = this.constructorRef ?: AssessmentItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, HistoryResponse::class.java, Boolean::class.javaObjectType, String::class.java, UiState::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments whose mask bit is still set are ignored and replaced by the constructor's
            // default values, and the final null fills the marker parameter. Example: if only
            // "courseId" and "assessmentId" appear, bits 7 and 8 are cleared, and the other 23
            // properties get their defaults even though null locals are passed for them.
            return localConstructor.newInstance(
                assessmentType,
                assessmentStateStr,
                courseCode,
                hasPreassessment,
                courseVersion,
                isDiagnostic,
                assessmentCode,
                courseId,
                assessmentId,
                preAssessmentId,
                history,
                needsLateReferrer,
                assessmentTitle,
                uiState,
                preAssessmentUrl,
                courseVersionId,
                assessmentTypeCode,
                numberOfItems,
                timeAllotedInMinutes,
                isPreAssessment,
                cutScorePercentage,
                assessmentSubType,
                assessmentState,
                courseIncomplete,
                assessmentSubTypeCode,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 25 properties under the same keys that fromJson accepts, so the output can be
     * read back. For null properties, the delegates receive null, and the writer's serializeNulls
     * setting decides whether the name and null appear. A null item is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AssessmentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessmentType")
        nullableStringAdapter.toJson(writer, value_.assessmentType)
        writer.name("assessmentStateStr")
        nullableStringAdapter.toJson(writer, value_.assessmentStateStr)
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value_.courseCode)
        writer.name("hasPreassessment")
        nullableBooleanAdapter.toJson(writer, value_.hasPreassessment)
        writer.name("courseVersion")
        nullableIntAdapter.toJson(writer, value_.courseVersion)
        writer.name("isDiagnostic")
        nullableBooleanAdapter.toJson(writer, value_.isDiagnostic)
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value_.assessmentCode)
        writer.name("courseId")
        nullableIntAdapter.toJson(writer, value_.courseId)
        writer.name("assessmentId")
        nullableIntAdapter.toJson(writer, value_.assessmentId)
        writer.name("preAssessmentId")
        nullableStringAdapter.toJson(writer, value_.preAssessmentId)
        writer.name("history")
        nullableHistoryResponseAdapter.toJson(writer, value_.history)
        writer.name("needsLateReferrer")
        nullableBooleanAdapter.toJson(writer, value_.needsLateReferrer)
        writer.name("assessmentTitle")
        nullableStringAdapter.toJson(writer, value_.assessmentTitle)
        writer.name("uiState")
        nullableUiStateAdapter.toJson(writer, value_.uiState)
        writer.name("preAssessmentUrl")
        nullableStringAdapter.toJson(writer, value_.preAssessmentUrl)
        writer.name("courseVersionId")
        nullableIntAdapter.toJson(writer, value_.courseVersionId)
        writer.name("assessmentTypeCode")
        nullableStringAdapter.toJson(writer, value_.assessmentTypeCode)
        writer.name("numberOfItems")
        nullableStringAdapter.toJson(writer, value_.numberOfItems)
        writer.name("timeAllotedInMinutes")
        nullableStringAdapter.toJson(writer, value_.timeAllotedInMinutes)
        writer.name("isPreAssessment")
        nullableBooleanAdapter.toJson(writer, value_.isPreAssessment)
        writer.name("cutScorePercentage")
        nullableStringAdapter.toJson(writer, value_.cutScorePercentage)
        writer.name("assessmentSubType")
        nullableStringAdapter.toJson(writer, value_.assessmentSubType)
        writer.name("assessmentState")
        nullableStringAdapter.toJson(writer, value_.assessmentState)
        writer.name("courseIncomplete")
        nullableBooleanAdapter.toJson(writer, value_.courseIncomplete)
        writer.name("assessmentSubTypeCode")
        nullableIntAdapter.toJson(writer, value_.assessmentSubTypeCode)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the result: 21 characters for the prefix, 14 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AssessmentItem").append(')')
    }
}
