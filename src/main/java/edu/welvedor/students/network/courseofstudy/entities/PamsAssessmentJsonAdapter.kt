/*
 * Converts PamsAssessment to and from a JSON object with the keys id, bannerCode, subType and
 * title, using a nullable Int adapter and a nullable String adapter. fromJson accepts the keys in
 * any order and records in mask0 which ones appeared. If all four appeared, it calls the plain
 * constructor. Otherwise it calls Kotlin's defaults constructor, found once by reflection, so
 * absent properties get their defaults. toJson writes all four keys in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PamsAssessmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PamsAssessment>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bannerCode", "subType",
      "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerCode")

  @Volatile
  private var constructorRef: Constructor<PamsAssessment>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PamsAssessment").append(')')
  }

  override fun fromJson(reader: JsonReader): PamsAssessment {
    var id: Int? = null
    var bannerCode: String? = null
    var subType: Int? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Each key that appears clears its bit, even when its value is JSON null, so an explicit
          // null replaces the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          bannerCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          subType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      return PamsAssessment(
        id = id,
        bannerCode = bannerCode,
        subType = subType,
        title = title
      )
    }
    // Set bits tell the defaults constructor which arguments to replace with defaults; for
    // example, JSON with only id and title leaves mask0 at 0xfffffff6, so bannerCode and subType
    // get their defaults.
    val localConstructor: Constructor<PamsAssessment> = this.constructorRef ?:
        PamsAssessment::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      bannerCode,
      subType,
      title,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PamsAssessment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("bannerCode")
    nullableStringAdapter.toJson(writer, value_.bannerCode)
    writer.name("subType")
    nullableIntAdapter.toJson(writer, value_.subType)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
