/*
 * Converts between JSON objects and EvaluationReportResponse with Moshi, using one field adapter
 * per value type. fromJson matches keys by their position in options, keeps each value in a local
 * and clears that field's bit in a mask, while toJson writes all seven keys back in a fixed order.
 * When every key was present, the primary constructor is called directly. Otherwise a constructor
 * that accepts the mask is looked up by reflection once, cached in constructorRef, and fills in
 * declared defaults for the missing fields.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EvaluationReportResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EvaluationReportResponse>() {
  /**
   * The order of keys here sets the indexes that selectName returns, so the when branches and the
   * mask bits in fromJson must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attempt",
      "evaluationCompleted",
      "evaluationStarted",
      "evaluations",
      "passed",
      "studentId",
      "submissionId"
      )

  /**
   * Uses the boxed Int type so that a JSON null maps to null; attempt and submissionId share this
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "attempt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "evaluationCompleted")

  private val nullableListOfEvaluationAdapter: JsonAdapter<List<Evaluation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Evaluation::class.java),
      emptySet(), "evaluations")

  /**
   * This adapter is not nullable, so a JSON null for passed is turned into an error where it is
   * read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "passed")

  /**
   * Filled the first time an object with missing keys is decoded; Volatile lets other threads see
   * the cached constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EvaluationReportResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EvaluationReportResponse").append(')') }

  override fun fromJson(reader: JsonReader): EvaluationReportResponse {
    var attempt: Int? = null
    var evaluationCompleted: String? = null
    var evaluationStarted: String? = null
    var evaluations: List<Evaluation>? = null
    var passed: Boolean? = false
    var studentId: String? = null
    var submissionId: Int? = null
    // All bits start set, and bit n is cleared when the key at index n is read, so any bit still
    // set marks a field that should use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attempt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          evaluationCompleted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          evaluationStarted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          evaluations = nullableListOfEvaluationAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // A passed key that is present but null fails with an error naming the field, rather
          // than storing null.
          passed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passed", "passed",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          studentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          submissionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, which means every key was present and no
    // defaults are needed.
    if (mask0 == -128) {
      return EvaluationReportResponse(
          attempt = attempt,
          evaluationCompleted = evaluationCompleted,
          evaluationStarted = evaluationStarted,
          evaluations = evaluations,
          passed = passed as Boolean,
          studentId = studentId,
          submissionId = submissionId
      )
    }
    // Example: if only passed and studentId are present, mask0 = -1 and ~0x10 and ~0x20 = -49, so
    // attempt, evaluationCompleted, evaluationStarted, evaluations and submissionId take their
    // defaults.
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The signature lists the seven properties, then an Int mask and the marker type that set
      // this constructor apart from the primary one.
      localConstructor = EvaluationReportResponse::class.java.getDeclaredConstructor(
          java.lang.Integer::class.javaObjectType,
          String::class.java,
          String::class.java,
          List::class.java,
          java.lang.Boolean::class.javaPrimitiveType,
          String::class.java,
          java.lang.Integer::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        constructorRef = it
      }
    }

    // The trailing null fills the marker parameter, which exists only to keep the signature
    // unique.
    return localConstructor.newInstance(
        attempt,
        evaluationCompleted,
        evaluationStarted,
        evaluations,
        passed as Boolean,
        studentId,
        submissionId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvaluationReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempt")
    nullableIntAdapter.toJson(writer, value_.attempt)
    writer.name("evaluationCompleted")
    nullableStringAdapter.toJson(writer, value_.evaluationCompleted)
    writer.name("evaluationStarted")
    nullableStringAdapter.toJson(writer, value_.evaluationStarted)
    writer.name("evaluations")
    nullableListOfEvaluationAdapter.toJson(writer, value_.evaluations)
    writer.name("passed")
    booleanAdapter.toJson(writer, value_.passed)
    writer.name("studentId")
    nullableStringAdapter.toJson(writer, value_.studentId)
    writer.name("submissionId")
    nullableIntAdapter.toJson(writer, value_.submissionId)
    writer.endObject()
  }
}
