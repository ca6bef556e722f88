/*
 * Moshi adapter for ScheduleAssessmentResponse. fromJson copies each known key's value into a
 * local and clears one bit of a mask for each key it sees. The mask then picks either the plain
 * constructor or the Kotlin defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleAssessmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleAssessmentResponse>() {
  /**
   * The order of these names sets the indices 0 to 2 that selectName returns in fromJson, so it
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "assessment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableValidationResultAdapter: JsonAdapter<ValidationResult?> =
      moshi.adapter(ValidationResult::class.java, emptySet(), "validationResult")

  @Volatile
  private var constructorRef: Constructor<ScheduleAssessmentResponse>? = null

  /**
   * The capacity of 48 is the exact length of the output: 21 prefix characters, 26 for the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ScheduleAssessmentResponse").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleAssessmentResponse? {
    var code: String? = null
    var message: String? = null
    var validationResult: ValidationResult? = null
    // Every bit starts set, and a set bit marks a key that has not been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          validationResult = nullableValidationResultAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is the inverse of 7, so the check is true only when all three keys appeared, even
    // if their values were null.
    if (mask0 == 0xfffffff8.toInt()) {
      return ScheduleAssessmentResponse(
          code = code,
          message = message,
          validationResult = validationResult
      )
    } else {
      val localConstructor = constructorRef ?: 
          ScheduleAssessmentResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ValidationResult::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Kotlin uses the default for each parameter whose mask bit is still set, and the marker
      // argument is null. With only code present, mask0 is 0xfffffffe, so message and
      // validationResult take their defaults.
      return localConstructor.newInstance(
          code,
          message,
          validationResult,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleAssessmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("assessment")
    nullableValidationResultAdapter.toJson(writer, value_.validationResult)
    writer.endObject()
  }
}
