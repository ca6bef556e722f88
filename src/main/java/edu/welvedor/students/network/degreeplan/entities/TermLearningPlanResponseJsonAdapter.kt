/*
 * Reads and writes TermLearningPlanResponse as a JSON object with five keys. One nullable String
 * adapter handles id, submissionId and learningPlanURL, and one nullable Int adapter handles
 * termCode and pidm. fromJson records seen keys in a bitmask and calls the plain constructor when
 * all five appear. Otherwise it uses a cached reflective constructor that fills the missing ones
 * with defaults. toJson emits the keys in the same order.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermLearningPlanResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TermLearningPlanResponse>() {
  /**
   * Index order here must match the when branches and their bit values in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "submissionId", "learningPlanURL", "termCode", "pidm")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "termCode")

  @Volatile private var constructorRef: Constructor<TermLearningPlanResponse>? = null

  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("TermLearningPlanResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): TermLearningPlanResponse {
    reader.beginObject()
    var id: String? = null
    var submissionId: String? = null
    var learningPlanURL: String? = null
    var termCode: Int? = null
    var pidm: Int? = null
    // Each key clears bit 1 shl index, so all five present leaves -32, with only bits 5 and up
    // set. Example: only termCode present gives -1 and ~8 = -9, so the other four parameters take
    // their null defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          submissionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          learningPlanURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          termCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          pidm = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown key: both the name and the value are skipped, since selectName did not consume
          // the name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -32) {
      return TermLearningPlanResponse(
          id = id,
          submissionId = submissionId,
          learningPlanURL = learningPlanURL,
          termCode = termCode,
          pidm = pidm)
    } else {
      // The synthetic default-argument constructor takes the five property types, then an int
      // mask, then the marker. It is looked up once and kept in the volatile field.
      val localConstructor: Constructor<TermLearningPlanResponse> =
          this.constructorRef
              ?: TermLearningPlanResponse::class
                  .java
                  .getDeclaredConstructor(
                      String::class.java,
                      String::class.java,
                      String::class.java,
                      Int::class.javaObjectType,
                      Int::class.javaObjectType,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
      // Because every default is null, the result equals passing nulls directly; the trailing null
      // fills the marker slot.
      return localConstructor.newInstance(id, submissionId, learningPlanURL, termCode, pidm, mask0,
          null)
    }
  }

  /**
   * Throws on a null value. Otherwise it writes all five keys, with null values subject to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TermLearningPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("submissionId")
    nullableStringAdapter.toJson(writer, value_.submissionId)
    writer.name("learningPlanURL")
    nullableStringAdapter.toJson(writer, value_.learningPlanURL)
    writer.name("termCode")
    nullableIntAdapter.toJson(writer, value_.termCode)
    writer.name("pidm")
    nullableIntAdapter.toJson(writer, value_.pidm)
    writer.endObject()
  }
}
