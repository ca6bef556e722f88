/*
 * Reads and writes PostCohortRequest as a JSON object with the lowercase keys cohortid and
 * offeringid, both handled by one nullable String adapter. fromJson tracks in mask0 which keys
 * appeared and builds the object directly when both did. Otherwise it passes the mask to the
 * Kotlin defaults constructor, which is found by reflection once and cached in constructorRef.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostCohortRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostCohortRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cohortid", "offeringid")

  /**
   * Shared by both fields; a JSON null is accepted and read as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cohortId")

  @Volatile
  private var constructorRef: Constructor<PostCohortRequest>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PostCohortRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PostCohortRequest {
    var cohortId: String? = null
    var offeringId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cohortId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          offeringId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 and 1 both cleared means both keys were read; for example, a body with only cohortid
    // leaves mask0 at 0xfffffffe, so offeringId takes its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      return PostCohortRequest(
        cohortId = cohortId,
        offeringId = offeringId
      )
    }
    val localConstructor: Constructor<PostCohortRequest> = this.constructorRef ?:
        PostCohortRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      cohortId,
      offeringId,
      mask0,
      null
    )
  }

  /**
   * A null value throws; both keys are always named, and null fields are left to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PostCohortRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cohortid")
    nullableStringAdapter.toJson(writer, value_.cohortId)
    writer.name("offeringid")
    nullableStringAdapter.toJson(writer, value_.offeringId)
    writer.endObject()
  }
}
