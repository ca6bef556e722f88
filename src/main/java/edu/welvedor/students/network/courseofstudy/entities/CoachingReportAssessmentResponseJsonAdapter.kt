/*
 * Converts CoachingReportAssessmentResponse to and from JSON with Moshi. fromJson reads the object
 * key by key against the shared name table, hands each value to one of three cached sub-adapters,
 * and clears one bit of a mask for every key it sees. It then builds the result either with a
 * direct constructor call or through a reflective defaults constructor cached in a volatile field.
 * toJson writes all eleven keys in a fixed order. The JSON key "assessments" maps to the property
 * attempts in both directions.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CoachingReportAssessmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoachingReportAssessmentResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branch
   * numbers in fromJson: "pidm" is 0 and "assessments" is 10. A new key needs a new branch and its
   * own mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pidm", "assessmentId",
      "assessmentBannerCode", "assessmentTitle", "studyPlanId", "studyPlanType",
      "courseDescription", "courseVersion", "courseVersionId", "useSuggestedStudy",
      "assessments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pidm")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useSuggestedStudy")

  /**
   * Reads and writes the JSON "assessments" array, which is stored in the attempts property.
   */
  private val nullableListOfCRAssessmentAdapter: JsonAdapter<List<CRAssessment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CRAssessment::class.java),
      emptySet(), "attempts")

  @Volatile
  private var constructorRef: Constructor<CoachingReportAssessmentResponse>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CoachingReportAssessmentResponse").append(')')
     }

  public override fun fromJson(reader: JsonReader): CoachingReportAssessmentResponse {
    var pidm: String? = null
    var assessmentId: String? = null
    var assessmentBannerCode: String? = null
    var assessmentTitle: String? = null
    var studyPlanId: String? = null
    var studyPlanType: String? = null
    var courseDescription: String? = null
    var courseVersion: String? = null
    var courseVersionId: String? = null
    var useSuggestedStudy: Boolean? = null
    var attempts: List<CRAssessment>? = null
    // Starts with all 32 bits set, and each read key clears bit i for options index i. For
    // example, reading only pidm (bit 0) and useSuggestedStudy (bit 9) leaves 0xfffffdfe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null replaces the
          // property's default. A repeated key clears the same bit again, and its last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assessmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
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
          courseVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          courseVersionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          useSuggestedStudy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          attempts = nullableListOfCRAssessmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffff800 has the low 11 bits cleared, which means every one of the 11 keys appeared. Every
    // argument is then known, and no defaults are needed.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CoachingReportAssessmentResponse(
          pidm = pidm,
          assessmentId = assessmentId,
          assessmentBannerCode = assessmentBannerCode,
          assessmentTitle = assessmentTitle,
          studyPlanId = studyPlanId,
          studyPlanType = studyPlanType,
          courseDescription = courseDescription,
          courseVersion = courseVersion,
          courseVersionId = courseVersionId,
          useSuggestedStudy = useSuggestedStudy,
          attempts = attempts)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<CoachingReportAssessmentResponse> =
          this.constructorRef ?:
          CoachingReportAssessmentResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the synthetic constructor which parameters to replace with
      // their declared defaults. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter,
      // which separates this constructor from the normal one.
      return localConstructor.newInstance(
          pidm,
          assessmentId,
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
   * A null value throws instead of writing JSON null. Nullable properties are passed on as null to
   * their adapters. The attempts list goes out under "assessments", so it matches what fromJson
   * reads.
   */
  public override fun toJson(writer: JsonWriter, value_: CoachingReportAssessmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("assessmentId")
    nullableStringAdapter.toJson(writer, value_.assessmentId)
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
    nullableStringAdapter.toJson(writer, value_.courseVersion)
    writer.name("courseVersionId")
    nullableStringAdapter.toJson(writer, value_.courseVersionId)
    writer.name("useSuggestedStudy")
    nullableBooleanAdapter.toJson(writer, value_.useSuggestedStudy)
    writer.name("assessments")
    nullableListOfCRAssessmentAdapter.toJson(writer, value_.attempts)
    writer.endObject()
  }
}
