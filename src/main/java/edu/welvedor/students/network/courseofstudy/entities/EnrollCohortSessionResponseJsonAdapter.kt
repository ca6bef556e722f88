/*
 * Converts EnrollCohortSessionResponse to and from JSON through Moshi, passing the "message"
 * string and the "change" object to adapters obtained from the Moshi instance. fromJson walks the
 * object once, skips unknown keys, and clears one mask bit per recognized key. When both keys are
 * seen it calls the primary constructor; otherwise it uses a cached reflective constructor that
 * applies defaults for the missing fields. toJson passes both fields, in a fixed order, to their
 * adapters.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnrollCohortSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnrollCohortSessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "change")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableCohortAdapter: JsonAdapter<Cohort?> = moshi.adapter(Cohort::class.java,
      emptySet(), "cohort")

  @Volatile
  private var constructorRef: Constructor<EnrollCohortSessionResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnrollCohortSessionResponse").append(')') }

  override fun fromJson(reader: JsonReader): EnrollCohortSessionResponse {
    var message: String? = null
    var cohort: Cohort? = null
    // Bit 0 tracks "message" and bit 1 tracks "change"; a bit that is still set means that field
    // keeps its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cohort = nullableCohortAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only "message" is present the mask is 0xfffffffe, not 0xfffffffc. The
    // reflective path then runs with bit 1 set, and cohort falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return EnrollCohortSessionResponse(
          message = message,
          cohort = cohort
      )
    }
    // The constructor lookup is lazy and stored in the volatile field, so later parses skip the
    // reflection.
    val localConstructor: Constructor<EnrollCohortSessionResponse> = this.constructorRef ?:
        EnrollCohortSessionResponse::class.java.getDeclaredConstructor(String::class.java,
        Cohort::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        message,
        cohort,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EnrollCohortSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("change")
    nullableCohortAdapter.toJson(writer, value.cohort)
    writer.endObject()
  }
}
