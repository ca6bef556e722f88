/*
 * Converts AssessmentsStateResponse to and from JSON, reading the "assessment" list and the
 * "useV4CoachingReport" flag through delegate adapters and skipping any other key. A two-bit mask
 * records which keys were seen. A complete read calls the primary constructor; otherwise a cached
 * reflective default-argument constructor lets absent keys take their defaults.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssessmentsStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssessmentsStateResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("assessment", "useV4CoachingReport")

    /**
     * The lookup uses the parameterized type List<AssessmentItem>, so each element is decoded by
     * whichever AssessmentItem adapter Moshi resolves. Elements that are JSON null are left to
     * that adapter's handling.
     */
    private val nullableListOfNullableAssessmentItemAdapter: JsonAdapter<List<AssessmentItem?>?> =
            moshi.adapter<List<AssessmentItem?>?>(Types.newParameterizedType(List::class.java,
                    AssessmentItem::class.java), emptySet(), "assessment")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "useV4CoachingReport")

    @Volatile
    private var constructorRef: Constructor<AssessmentsStateResponse>? = null

    override fun fromJson(reader: JsonReader): AssessmentsStateResponse {
        var assessment: List<AssessmentItem?>? = null
        var useV4CoachingReport: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    assessment = nullableListOfNullableAssessmentItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    useV4CoachingReport = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc as an Int equals 0x3.inv(), with both bits cleared, so both keys were
        // present. Example: {"assessment": []} leaves mask0 at -2 (0x1.inv()), and the reflective
        // path runs with bit 1 still set, so useV4CoachingReport takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AssessmentsStateResponse(
                    assessment = assessment,
                    useV4CoachingReport = useV4CoachingReport 
            )
        } else {
            // Parameter types are the two properties in declaration order, then the Int mask and
            // the default-constructor marker; they must change together with the class.
            val localConstructor: Constructor<AssessmentsStateResponse> =
                    this.constructorRef ?: AssessmentsStateResponse::class.java.getDeclaredConstructor(List::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    assessment,
                    useV4CoachingReport,
                    mask0,
                    null 
            )
        }
    }

    /**
     * Both keys are always written, matching the names that fromJson reads; a null response is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AssessmentsStateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessment")
        nullableListOfNullableAssessmentItemAdapter.toJson(writer, value_.assessment)
        writer.name("useV4CoachingReport")
        nullableBooleanAdapter.toJson(writer, value_.useV4CoachingReport)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AssessmentsStateResponse").append(')')
    }
}
