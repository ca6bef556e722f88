/*
 * Converts ValidationResult to and from a JSON object with the keys "valid" and "resultsAsString".
 * While reading, each key that appears clears one bit of a mask. If both keys were seen, the
 * primary constructor is called directly. Otherwise the Kotlin default-arguments constructor is
 * looked up by reflection, cached, and given the mask, so missing keys take their declared
 * defaults. Writing emits both keys every time.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "resultsAsString")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resultsAsString")

  /**
   * Cached reflective constructor. It is volatile so other threads see it once set; if two threads
   * race, both just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ValidationResult>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ValidationResult").append(')')
    }

  override fun fromJson(reader: JsonReader): ValidationResult {
    var valid: Boolean? = null
    var resultsAsString: String? = null
    // All bits start set: bit 0 stands for "valid" and bit 1 for "resultsAsString", and each is
    // cleared when its key is read. If a key repeats, the later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          valid = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          resultsAsString = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means both bits are cleared. If only "valid" appears, the mask is -2, so this
    // path is skipped and bit 1 tells the constructor to default resultsAsString.
    if (mask0 == 0xfffffffc.toInt()) {
      return ValidationResult(
          valid = valid,
          resultsAsString = resultsAsString
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ValidationResult::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          valid,
          resultsAsString,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidationResult?) {
    // Nulls are rejected here and are not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value.valid)
    writer.name("resultsAsString")
    nullableStringAdapter.toJson(writer, value.resultsAsString)
    writer.endObject()
  }
}
