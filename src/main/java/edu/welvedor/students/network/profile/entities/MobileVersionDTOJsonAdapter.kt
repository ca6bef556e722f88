/*
 * Converts MobileVersionDTO to and from a JSON object with the keys platform, os and version.
 * Reading collects each key into a nullable local, skips unknown keys, and builds the DTO only
 * after the object closes. Writing emits the three keys in a fixed order. One string adapter
 * serves both platform and version.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MobileVersionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MobileVersionDTO>() {
  /**
   * Index order here must match the when branches in fromJson: 0 platform, 1 os, 2 version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "os", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "os")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MobileVersionDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): MobileVersionDTO {
    var platform: String? = null
    var os: Double? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any known key throws at
      // once.
      when (reader.selectName(options)) {
        0 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        1 -> os = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw only here, after the whole object is read; e.g. {"platform":"x","os":1.0}
    // reads through but fails on version.
    return MobileVersionDTO(
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        os = os ?: throw Util.missingProperty("os", "os", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  /**
   * Null input throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MobileVersionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("os")
    doubleAdapter.toJson(writer, value_.os)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
