/*
 * Converts between JSON objects and CoachingReportResponse with Moshi, using one delegate adapter
 * per property type, each built once from the Moshi instance passed in. fromJson reads keys by
 * index from a fixed options table into local variables and records in a bit mask which optional
 * properties appeared. It then calls the primary constructor directly, or, when any optional key
 * was absent, a cached reflective default-arguments constructor so that the absent properties take
 * their Kotlin defaults. toJson writes every property back in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class CoachingReportResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoachingReportResponse>() {

    /**
     * Position in this list is the index that selectName returns, so the when branches in fromJson
     * depend on this exact order; the JSON key "assessments" fills the attempts property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pidm", "assessmentId",
        "assessmentBannerCode", "assessmentTitle", "studyPlanId", "studyPlanType",
        "courseDescription", "courseVersion", "courseVersionId", "useSuggestedStudy",
        "assessments")

    /**
     * Shared by all six nullable String properties, not only pidm.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pidm")

    /**
     * Non-null String adapter used only for assessmentId, the one property that must be present
     * and not null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assessmentId")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null can be read as a Kotlin null
     * Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "courseVersion")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useSuggestedStudy")

    private val nullableListOfCoachingReportAttemptResponseAdapter: JsonAdapter<List<CoachingReportAttemptResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CoachingReportAttemptResponse::class.java), emptySet(), "attempts")

    @Volatile
    private var constructorRef: Constructor<CoachingReportResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CoachingReportResponse").append(')') }

    override fun fromJson(reader: JsonReader): CoachingReportResponse? {
        var pidm: String? = null
        var assessmentId: String? = null
        var assessmentBannerCode: String? = null
        var assessmentTitle: String? = null
        var studyPlanId: String? = null
        var studyPlanType: String? = null
        var courseDescription: String? = null
        var courseVersion: Int? = null
        var courseVersionId: Int? = null
        var useSuggestedStudy: Boolean? = null
        var attempts: List<CoachingReportAttemptResponse>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null for assessmentId fails here with unexpectedNull, while a
                // missing key is caught later by missingProperty when the object is built; mask0
                // is left untouched because this property has no default.
                1 -> assessmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "assessmentId", "assessmentId", reader)
                2 -> {
                    assessmentBannerCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    assessmentTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    studyPlanId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    studyPlanType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    courseDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    courseVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    courseVersionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    useSuggestedStudy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    attempts = nullableListOfCoachingReportAttemptResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff802 has only bit 1 and bits 11 and up set, so this path runs only when bits 0 and
        // 2 to 10 were all cleared, meaning all ten optional keys appeared and the primary
        // constructor can take every value as read. Example: JSON with only pidm and assessmentId
        // leaves mask0 at 0xfffffffe, so the else branch runs.
        if (mask0 == 0xfffff802.toInt()) {
            return CoachingReportResponse(
                pidm = pidm,
                assessmentId = assessmentId ?: throw Util.missingProperty("assessmentId", "assessmentId", reader),
                assessmentBannerCode = assessmentBannerCode,
                assessmentTitle = assessmentTitle,
                studyPlanId = studyPlanId,
                studyPlanType = studyPlanType,
                courseDescription = courseDescription,
                courseVersion = courseVersion,
                courseVersionId = courseVersionId,
                useSuggestedStudy = useSuggestedStudy,
                attempts = attempts
            )
        } else {
            // The lookup signature is the eleven property types, an Int mask and the
            // default-constructor marker, matching the constructor Kotlin generates for default
            // arguments; each bit still set in the mask makes that parameter take its declared
            // default instead of the null passed in.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoachingReportResponse> = this.constructorRef
                ?: CoachingReportResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                pidm,
                assessmentId ?: throw Util.missingProperty("assessmentId", "assessmentId", reader),
                assessmentBannerCode,
                assessmentTitle,
                studyPlanId,
                studyPlanType,
                courseDescription,
                courseVersion,
                courseVersionId,
                useSuggestedStudy,
                attempts,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eleven keys every time, passing null values through the nullable adapters, and
     * rejects a null object instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CoachingReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value_.pidm)
        writer.name("assessmentId")
        stringAdapter.toJson(writer, value_.assessmentId)
        writer.name("assessmentBannerCode")
        nullableStringAdapter.toJson(writer, value_.assessmentBannerCode)
        writer.name("assessmentTitle")
        nullableStringAdapter.toJson(writer, value_.assessmentTitle)
        writer.name("studyPlanId")
        nullableStringAdapter.toJson(writer, value_.studyPlanId)
        writer.name("studyPlanType")
        nullableStringAdapter.toJson(writer, value_.studyPlanType)
        writer.name("courseDescription")
        nullableStringAdapter.toJson(writer, value_.courseDescription)
        writer.name("courseVersion")
        nullableIntAdapter.toJson(writer, value_.courseVersion)
        writer.name("courseVersionId")
        nullableIntAdapter.toJson(writer, value_.courseVersionId)
        writer.name("useSuggestedStudy")
        nullableBooleanAdapter.toJson(writer, value_.useSuggestedStudy)
        // Written under the JSON key assessments, matching the key that fromJson reads into
        // attempts.
        writer.name("assessments")
        nullableListOfCoachingReportAttemptResponseAdapter.toJson(writer, value_.attempts)
        writer.endObject()
    }
}
