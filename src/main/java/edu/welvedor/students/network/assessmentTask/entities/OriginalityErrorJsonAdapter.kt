/*
 * Reads and writes OriginalityError with Moshi, using one nullable String adapter for both fields.
 * fromJson clears a mask bit for each key it reads. If both keys arrived, the constructor is
 * called directly; otherwise a cached constructor that accepts the mask supplies the defaults.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class OriginalityError(
 *   val errorCode: String? = null,
 *   val message: String? = null
 * )
 * ```
 */
internal class OriginalityErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OriginalityError>() {
  /**
   * Index 0 feeds errorCode and index 1 feeds message, so message is read from the attempt key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "error_code",
      "attempt"
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  /**
   * Set when the first object with a missing key is decoded, then reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<OriginalityError>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OriginalityError").append(')') }

  override fun fromJson(reader: JsonReader): OriginalityError {
    var errorCode: String? = null
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were seen; for example, if only error_code
    // is present, mask0 stays at -2 and message takes its default.
    if (mask0 == -4) {
      return OriginalityError(
          errorCode = errorCode,
          message = message
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Two String parameters, then the Int mask and the marker type, matching the constructor
      // that applies defaults.
      localConstructor = OriginalityError::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        constructorRef = it
      }
    }

    return localConstructor.newInstance(
        errorCode,
        message,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: OriginalityError?) {
    // A null value has to be handled by wrapping this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("attempt")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
