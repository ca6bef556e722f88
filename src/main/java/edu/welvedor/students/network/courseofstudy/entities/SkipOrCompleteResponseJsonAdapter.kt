/*
 * Maps a JSON object to a SkipOrCompleteResponse and back, with six nullable strings and two
 * non-null booleans. fromJson reads the keys in any order, decodes each with the matching adapter,
 * and clears one bit of mask0 per field seen. It builds the object directly when all eight were
 * present, and through a cached reflected default-argument constructor otherwise. The booleans may
 * be absent but not null: an explicit JSON null for either one throws during reading.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SkipOrCompleteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SkipOrCompleteResponse>() {
  /**
   * Index order here must match the when branches in fromJson; activityIsCompleted is index 1 and
   * so maps to bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityId",
      "activityIsCompleted", "activityIsSkipped", "subjectId", "topicId", "userActivityDate",
      "userActivityId", "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityId")

  /**
   * A primitive Boolean adapter; it is shared by activityIsCompleted and activityIsSkipped.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "activityIsCompleted")

  /**
   * Filled on the first read that lacks some key, then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<SkipOrCompleteResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SkipOrCompleteResponse").append(')') }

  override fun fromJson(reader: JsonReader): SkipOrCompleteResponse {
    var activityId: String? = null
    // The false start value is never used by itself. If the key is absent, the mask bit stays set
    // and the constructor's default is used. If the key is present, the decoded value replaces it.
    var activityIsCompleted: Boolean? = false
    var activityIsSkipped: Boolean? = false
    var subjectId: String? = null
    var topicId: String? = null
    var userActivityDate: String? = null
    var userActivityId: String? = null
    var username: String? = null
    // Bit n is cleared when field n is read. For example, JSON with only activityId and username
    // clears bits 0 and 7, leaving 0xFFFFFF7E, so the other six fields take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          activityId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // A JSON null here fails through Util.unexpectedNull, naming the field, because the
          // property cannot hold null.
          activityIsCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "activityIsCompleted", "activityIsCompleted", reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          activityIsSkipped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "activityIsSkipped", "activityIsSkipped", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          subjectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          topicId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          userActivityDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          userActivityId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unmatched names and their values are discarded, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all eight bits are cleared, both booleans were read and are non-null, so the !! on them
    // cannot fail.
    if (mask0 == 0xFFFFFF00.toInt()) {
      return SkipOrCompleteResponse(
          activityId = activityId,
          activityIsCompleted = activityIsCompleted!!,
          activityIsSkipped = activityIsSkipped!!,
          subjectId = subjectId,
          topicId = topicId,
          userActivityDate = userActivityDate,
          userActivityId = userActivityId,
          username = username
      )
    }
    // The parameter types mirror the primary constructor: primitive booleans, then an Int mask and
    // the default-constructor marker.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SkipOrCompleteResponse> =
        this.constructorRef ?:
        SkipOrCompleteResponse::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults; the null fills the
    // marker parameter.
    return localConstructor.newInstance(
        activityId,
        activityIsCompleted,
        activityIsSkipped,
        subjectId,
        topicId,
        userActivityDate,
        userActivityId,
        username,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkipOrCompleteResponse?) {
    // Nulls are refused, so callers writing an optional value need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityId")
    nullableStringAdapter.toJson(writer, value_.activityId)
    writer.name("activityIsCompleted")
    booleanAdapter.toJson(writer, value_.activityIsCompleted)
    writer.name("activityIsSkipped")
    booleanAdapter.toJson(writer, value_.activityIsSkipped)
    writer.name("subjectId")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("topicId")
    nullableStringAdapter.toJson(writer, value_.topicId)
    writer.name("userActivityDate")
    nullableStringAdapter.toJson(writer, value_.userActivityDate)
    writer.name("userActivityId")
    nullableStringAdapter.toJson(writer, value_.userActivityId)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
