/*
 * Converts between a JSON object and CoachingReportAttemptResponse with Moshi. fromJson reads each
 * known name through a type-specific adapter and records which optional fields appeared in a bit
 * mask. It then either calls the plain constructor or reflectively calls the defaults-aware
 * constructor, which is looked up once and cached in constructorRef. toJson writes all twelve
 * names back in the same order as options.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoachingReportAttemptResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachingReportAttemptResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * branches in fromJson; index n clears mask bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arpId",
        "totalTimeInMinutes", "timeAllottedInMinutes", "numberOfItems", "isPassed",
        "hasPreAssessmentReport", "competencyRating", "percentWidth", "testDate", "testDateSeconds",
        "locationType", "competencies")

    /**
     * Non-null adapter, used only for arpId, the one field that may not be missing or null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "arpId")

    /**
     * Shared by all four Int fields; the boxed type lets a JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalTimeInMinutes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPassed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "competencyRating")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "testDateSeconds")

    private val nullableListOfCoachingReportCompetencyResponseAdapter:
            JsonAdapter<List<CoachingReportCompetencyResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CoachingReportCompetencyResponse::class.java), emptySet(), "competencies")

    @Volatile
    private var constructorRef: Constructor<CoachingReportAttemptResponse>? = null

    override fun fromJson(reader: JsonReader): CoachingReportAttemptResponse {
        var arpId: String? = null
        var totalTimeInMinutes: Int? = null
        var timeAllottedInMinutes: Int? = null
        var numberOfItems: Int? = null
        var isPassed: Boolean? = null
        var hasPreAssessmentReport: Boolean? = null
        var competencyRating: String? = null
        var percentWidth: Int? = null
        var testDate: String? = null
        var testDateSeconds: Long? = null
        var locationType: String? = null
        var competencies: List<CoachingReportCompetencyResponse>? = null
        // Starts with every bit set. For each optional field read, the bit at its option index is
        // cleared, so a set bit marks a field that was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arpId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for arpId fails here, before the end of the object is
                    // reached.
                    if (arpId == null) {
                        throw Util.unexpectedNull("arpId", "arpId", reader)
                    }
                }
                1 -> {
                    totalTimeInMinutes = nullableIntAdapter.fromJson(reader)
                    // The field is marked present even when its value was null, so an explicit
                    // null overrides the constructor default.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    timeAllottedInMinutes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    numberOfItems = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    isPassed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    hasPreAssessmentReport = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    competencyRating = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    percentWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    testDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    testDateSeconds = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    locationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    competencies = nullableListOfCoachingReportCompetencyResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not properly closed, before any result is built.
        reader.endObject()
        // Bits 1 through 11 cleared (all eleven optional names seen), with bit 0 still set because
        // arpId never clears it. For example, if only arpId and isPassed are present, the mask is
        // -1 and not 0x10, which is 0xffffffef, so the reflective path is taken.
        if (mask == 0xfffff001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoachingReportAttemptResponse(
                arpId = arpId ?: throw Util.missingProperty("arpId", "arpId", reader),
                totalTimeInMinutes = totalTimeInMinutes,
                timeAllottedInMinutes = timeAllottedInMinutes,
                numberOfItems = numberOfItems,
                isPassed = isPassed,
                hasPreAssessmentReport = hasPreAssessmentReport,
                competencyRating = competencyRating,
                percentWidth = percentWidth,
                testDate = testDate,
                testDateSeconds = testDateSeconds,
                locationType = locationType,
                competencies = competencies
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef

        // The lookup runs at most once per adapter, except when two threads race.
        if (localConstructor == null) {
            // The twelve field types, then an int for the mask and the marker type. The parameter
            // types must match the constructor exactly or the lookup throws.
            localConstructor = CoachingReportAttemptResponse::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, Long::class.javaObjectType, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        // Parameters whose mask bit is still set get their declared defaults, and the marker
        // argument is null. A missing arpId still fails here with missingProperty.
        return localConstructor!!.newInstance(
            arpId ?: throw Util.missingProperty("arpId", "arpId", reader),
            totalTimeInMinutes,
            timeAllottedInMinutes,
            numberOfItems,
            isPassed,
            hasPreAssessmentReport,
            competencyRating,
            percentWidth,
            testDate,
            testDateSeconds,
            locationType,
            competencies,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachingReportAttemptResponse?) {
        // Null values are rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field name is written each time, even when its value is null, in the same order as
        // options.
        writer.beginObject()
        writer.name("arpId")
        stringAdapter.toJson(writer, value.arpId)
        writer.name("totalTimeInMinutes")
        nullableIntAdapter.toJson(writer, value.totalTimeInMinutes)
        writer.name("timeAllottedInMinutes")
        nullableIntAdapter.toJson(writer, value.timeAllottedInMinutes)
        writer.name("numberOfItems")
        nullableIntAdapter.toJson(writer, value.numberOfItems)
        writer.name("isPassed")
        nullableBooleanAdapter.toJson(writer, value.isPassed)
        writer.name("hasPreAssessmentReport")
        nullableBooleanAdapter.toJson(writer, value.hasPreAssessmentReport)
        writer.name("competencyRating")
        nullableStringAdapter.toJson(writer, value.competencyRating)
        writer.name("percentWidth")
        nullableIntAdapter.toJson(writer, value.percentWidth)
        writer.name("testDate")
        nullableStringAdapter.toJson(writer, value.testDate)
        writer.name("testDateSeconds")
        nullableLongAdapter.toJson(writer, value.testDateSeconds)
        writer.name("locationType")
        nullableStringAdapter.toJson(writer, value.locationType)
        writer.name("competencies")
        nullableListOfCoachingReportCompetencyResponseAdapter.toJson(writer, value.competencies)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the result, "GeneratedJsonAdapter(" (21) plus the class name
        // (29) plus ")" (1).
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("CoachingReportAttemptResponse").append(')')
        }
    }
}
