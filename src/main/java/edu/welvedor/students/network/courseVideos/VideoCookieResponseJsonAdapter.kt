/*
 * Reads and writes VideoCookieResponse as a two-key JSON object through a non-null String adapter.
 * A key may be missing, in which case it falls back to an empty string through the defaults
 * constructor. An explicit null value throws instead.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoCookieResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCookieResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(".ASPXAUTH", "csrfToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aspxAuth")

  @Volatile
  private var constructorRef: Constructor<VideoCookieResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoCookieResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoCookieResponse {
    // Bit 0 tracks .ASPXAUTH and bit 1 tracks csrfToken, and a bit is cleared only after a
    // non-null value is stored.
    var mask0 = -1
    var aspxAuth: String? = null
    var csrfToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            aspxAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspxAuth",
                ".ASPXAUTH", reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            csrfToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csrfToken",
                "csrfToken", reader)
            mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared, so the casts below cannot meet null. Example:
    // {"csrfToken":"x"} leaves the mask at 0xfffffffd, and the reflective path gives aspxAuth its
    // default empty string.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return VideoCookieResponse(
          aspxAuth as String,
          csrfToken as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: VideoCookieResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // A null aspxAuth or csrfToken is passed here only while its mask bit is still set, and a
      // set bit makes the constructor use the default instead.
      return localConstructor.newInstance(
          aspxAuth,
          csrfToken,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, and their values are non-null by the data class types.
   */
  override fun toJson(writer: JsonWriter, value: VideoCookieResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(".ASPXAUTH")
    stringAdapter.toJson(writer, value.aspxAuth)
    writer.name("csrfToken")
    stringAdapter.toJson(writer, value.csrfToken)
    writer.endObject()
  }
}
