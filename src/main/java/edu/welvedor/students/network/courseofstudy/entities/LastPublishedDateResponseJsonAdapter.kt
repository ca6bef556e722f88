/*
 * Converts LastPublishedDateResponse to and from JSON through Moshi, reading and writing
 * "lastPublishedDate" through a boxed Long adapter. fromJson skips unrecognized keys and marks in
 * a bit mask whether the key appeared. It then builds the object directly, or through a cached
 * reflective constructor that fills in defaults.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastPublishedDateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastPublishedDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastPublishedDate")

  /**
   * Uses the boxed Long type so that a JSON null can be read into, and written from, the nullable
   * field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastPublishedDate")

  @Volatile
  private var constructorRef: Constructor<LastPublishedDateResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LastPublishedDateResponse").append(')') }

  override fun fromJson(reader: JsonReader): LastPublishedDateResponse {
    var lastPublishedDate: Long? = null
    // Bit 0 is cleared when "lastPublishedDate" is read, so a missing key leaves the mask at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastPublishedDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is present the mask is 0xfffffffe and the direct constructor is used. If it is
    // absent, the defaults constructor is invoked with mask -1 and a null marker argument.
    if (mask0 == 0xfffffffe.toInt()) {
      return LastPublishedDateResponse(
          lastPublishedDate = lastPublishedDate
      )
    }
    val localConstructor: Constructor<LastPublishedDateResponse> = this.constructorRef ?:
        LastPublishedDateResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        lastPublishedDate,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LastPublishedDateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastPublishedDate")
    nullableLongAdapter.toJson(writer, value.lastPublishedDate)
    writer.endObject()
  }
}
