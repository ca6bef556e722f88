/*
 * Converts TipsAndAnnouncementsResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against options, decodes its value with one of four delegate adapters,
 * and records in a bit mask which keys appeared. That mask chooses between the plain constructor
 * and a cached reflective one that fills in defaults. toJson writes all six properties in a fixed
 * order through the same delegates.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipsAndAnnouncementsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TipsAndAnnouncementsResponse>() {
  /**
   * Key order must match the when branches in fromJson. selectName returns the index of the
   * matching key, from 0 for announcementList through 5 for username.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("announcementList", "courseCode",
      "tipList", "chatterEnabled", "enabled", "username")

  private val nullableListOfNullableAnnouncementListItemAdapter:
      JsonAdapter<List<AnnouncementListItem?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AnnouncementListItem::class.java), emptySet(), "announcementList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courseCode")

  private val nullableListOfNullableTipListItemAdapter:
      JsonAdapter<List<TipListItem?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TipListItem::class.java), emptySet(), "tipList")

  /**
   * Shared by chatterEnabled and enabled. nullableStringAdapter is likewise shared by courseCode
   * and username.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "chatterEnabled")

  @Volatile
  private var constructorRef: Constructor<TipsAndAnnouncementsResponse>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TipsAndAnnouncementsResponse").append(')') }

  override fun fromJson(reader: JsonReader): TipsAndAnnouncementsResponse {
    var announcementList: List<AnnouncementListItem?>? = null
    var courseCode: String? = null
    var tipList: List<TipListItem?>? = null
    var chatterEnabled: Boolean? = null
    var enabled: Boolean? = null
    var username: String? = null
    // Starts with every bit set. Each key that is read clears its own bit, from 0x1 for
    // announcementList up to 0x20 for username, even when its value is JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          announcementList = nullableListOfNullableAnnouncementListItemAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          courseCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          tipList = nullableListOfNullableTipListItemAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          chatterEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all six keys clears the low six bits, leaving 0xffffffc0. Example: with only
    // courseCode and username, -1 and ~0x2 and ~0x20 gives 0xffffffdd, so the else branch runs.
    if (mask == 0xffffffc0.toInt()) {
      return TipsAndAnnouncementsResponse(
          announcementList = announcementList,
          courseCode = courseCode,
          tipList = tipList,
          chatterEnabled = chatterEnabled,
          enabled = enabled,
          username = username
      )
    } else {
      // Kotlin's synthetic default-argument constructor takes the six values, the mask and a
      // marker. A set bit tells it to use that parameter's default, which here is always null.
      val localConstructor: Constructor<TipsAndAnnouncementsResponse> = this.constructorRef ?:
          TipsAndAnnouncementsResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, List::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          announcementList,
          courseCode,
          tipList,
          chatterEnabled,
          enabled,
          username,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: TipsAndAnnouncementsResponse?) {
    // Writes every name even when its value is null. Whether the nulls appear in the output
    // depends on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("announcementList")
    nullableListOfNullableAnnouncementListItemAdapter.toJson(writer, value.announcementList)
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value.courseCode)
    writer.name("tipList")
    nullableListOfNullableTipListItemAdapter.toJson(writer, value.tipList)
    writer.name("chatterEnabled")
    nullableBooleanAdapter.toJson(writer, value.chatterEnabled)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value.enabled)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.endObject()
  }
}
