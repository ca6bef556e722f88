/*
 * Converts between a JSON object with five keys and a CohortResponse, using Boolean, String and
 * List of Cohort adapters from the Moshi instance. Each Cohort in the list is handled by the
 * adapter Moshi returns for Cohort. fromJson clears one mask bit per key read, and uses the plain
 * constructor only when all five were present. Otherwise it passes the mask to a cached reflective
 * constructor that applies defaults.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CohortResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CohortResponse>() {
  /**
   * Index order here decides both the when branch and the mask bit: toggleFeature is bit 0 and
   * cohorts is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("toggleFeature", "showCohort",
      "courseVersionId", "pidm", "cohorts")

  /**
   * Shared by toggleFeature and showCohort; the boxed Boolean type lets JSON null map to a null
   * property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "toggleFeature")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courseVersionId")

  /**
   * The parameterized List type lets Moshi resolve an adapter for the cohort elements.
   */
  private val nullableListOfCohortAdapter: JsonAdapter<List<Cohort>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cohort::class.java), emptySet(),
      "cohorts")

  @Volatile
  private var constructorRef: Constructor<CohortResponse>? = null

  /**
   * 36 is the exact length: 21 prefix characters, 14 for CohortResponse and 1 parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CohortResponse").append(')') }

  override fun fromJson(reader: JsonReader): CohortResponse {
    var toggleFeature: Boolean? = null
    var showCohort: Boolean? = null
    var courseVersionId: String? = null
    var pidm: String? = null
    var cohorts: List<Cohort>? = null
    // Each of the five keys clears its own bit, so the bits left set mark properties that were
    // absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            toggleFeature = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            showCohort = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            courseVersionId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            pidm = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            cohorts = nullableListOfCohortAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
            // Unknown keys are skipped together with their values, so additional fields in the
            // response do not cause an error.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five bits cleared gives 0xffffffe0; for an object holding only cohorts, bits 0 to 3 stay
    // set and the mask is 0xffffffef.
    return if (mask0 == 0xffffffe0.toInt()) {
      CohortResponse(
          toggleFeature = toggleFeature,
          showCohort = showCohort,
          courseVersionId = courseVersionId,
          pidm = pidm,
          cohorts = cohorts
      )
    } else {
      // The lookup signature is the five property types followed by the int mask and the marker
      // class that Kotlin adds to constructors with default arguments.
      val localConstructor: Constructor<CohortResponse> = this.constructorRef ?:
          CohortResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which takes no real value.
      localConstructor.newInstance(
          toggleFeature,
          showCohort,
          courseVersionId,
          pidm,
          cohorts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CohortResponse?) {
    // Writing a null root needs the nullSafe() wrapper; called directly, this adapter throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in a fixed order whatever their values, and each value goes
    // through the adapter used to read it.
    writer.beginObject()
    writer.name("toggleFeature")
    nullableBooleanAdapter.toJson(writer, value_.toggleFeature)
    writer.name("showCohort")
    nullableBooleanAdapter.toJson(writer, value_.showCohort)
    writer.name("courseVersionId")
    nullableStringAdapter.toJson(writer, value_.courseVersionId)
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("cohorts")
    nullableListOfCohortAdapter.toJson(writer, value_.cohorts)
    writer.endObject()
  }
}
