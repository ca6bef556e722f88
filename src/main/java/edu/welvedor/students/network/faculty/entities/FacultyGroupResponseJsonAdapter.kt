/*
 * Reads and writes FacultyGroupResponse as a JSON object with three optional string fields:
 * bannerCode, groupEmail and schedulingLink. fromJson keeps a bit mask of which names it saw. When
 * all three appear, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor, which it looks up by reflection once and caches in constructorRef. toJson writes
 * the same three names in a fixed order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacultyGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FacultyGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bannerCode", "groupEmail",
      "schedulingLink")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerCode")

  @Volatile
  private var constructorRef: Constructor<FacultyGroupResponse>? = null

  /**
   * The capacity 42 is the exact length of "GeneratedJsonAdapter(FacultyGroupResponse)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FacultyGroupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FacultyGroupResponse {
    reader.beginObject()
            var bannerCode: String? = null
            var groupEmail: String? = null
            var schedulingLink: String? = null
            // Bits 0, 1 and 2 stand for bannerCode, groupEmail and schedulingLink, and reading a
            // name clears its bit. A duplicate name clears the bit again and overwrites the
            // earlier value.
            var mask = -1
            while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bannerCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          groupEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          schedulingLink = nullableStringAdapter.fromJson(reader)
          mask = mask and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only when all three names appeared are the low three bits clear, giving 0xfffffff8. A JSON
    // null still counts as seen and is passed on as null.
    if (mask == 0xfffffff8.toInt()) {
      return FacultyGroupResponse(bannerCode, groupEmail, schedulingLink)
    }

    var localConstructor = constructorRef

    if (localConstructor == null) {
      localConstructor = FacultyGroupResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Bits still set tell this constructor which parameters take their declared defaults instead
    // of the null passed here. The trailing null fills the marker parameter.
    return localConstructor.newInstance(bannerCode, groupEmail, schedulingLink, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: FacultyGroupResponse?) {
    // A null value is rejected here rather than written, so nullable callers must wrap this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerCode")
    nullableStringAdapter.toJson(writer, value_.bannerCode)

    writer.name("groupEmail")
    nullableStringAdapter.toJson(writer, value_.groupEmail)

    writer.name("schedulingLink")
    nullableStringAdapter.toJson(writer, value_.schedulingLink)

    writer.endObject()
  }
}
