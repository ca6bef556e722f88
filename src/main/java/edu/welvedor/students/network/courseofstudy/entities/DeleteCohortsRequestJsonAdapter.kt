/*
 * Converts DeleteCohortsRequest to and from JSON through Moshi. fromJson reads the single
 * "enrollmentid" key through a nullable string adapter and skips unknown keys. A bit mask records
 * whether that key was seen. The mask then chooses between the plain constructor and a defaults
 * constructor found by reflection, which is cached after its first use.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteCohortsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteCohortsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enrollmentid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "enrollmentId")

  @Volatile
  private var constructorRef: Constructor<DeleteCohortsRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeleteCohortsRequest").append(')') }

  override fun fromJson(reader: JsonReader): DeleteCohortsRequest {
    var enrollmentId: String? = null
    // Every bit starts set, and bit 0 is cleared once "enrollmentid" is read, so a bit that is
    // still set marks a field left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enrollmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key is present the mask is 0xfffffffe and the primary constructor runs. Otherwise
    // the cached defaults constructor receives the mask.
    if (mask0 == 0xfffffffe.toInt()) {
      return DeleteCohortsRequest(
          enrollmentId = enrollmentId
      )
    }
    // Concurrent first calls may each look up the constructor, and the last write to the volatile
    // field wins.
    val localConstructor: Constructor<DeleteCohortsRequest> = this.constructorRef ?:
        DeleteCohortsRequest::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        enrollmentId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteCohortsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enrollmentid")
    nullableStringAdapter.toJson(writer, value.enrollmentId)
    writer.endObject()
  }
}
