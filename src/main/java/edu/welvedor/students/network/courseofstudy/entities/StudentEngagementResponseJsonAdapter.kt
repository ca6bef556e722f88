/*
 * Converts between a student's course engagement JSON and StudentEngagementResponse objects with
 * Moshi. fromJson matches each name against options and reads its value with one of four nullable
 * adapters, each shared by all fields of its type. For every known name it sees, it clears one bit
 * in mask. The mask then picks either the plain constructor or a reflective one that fills in
 * property defaults. toJson writes all fourteen names in one fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentEngagementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StudentEngagementResponse>() {
  /**
   * The index of each name here is both the branch number in fromJson and the bit position cleared
   * in mask, so reordering this list means renumbering both. The JSON key courseVersionID is read
   * into the property courseVersionId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pidm", "title",
      "courseVersionID", "startDate", "earlyStartDate", "startTerm", "viewState", "earlyPreviewViews",
      "previewViews", "earlyEngagedViews", "engagedViews", "canStart", "toggleFeature", "courseCode")

  /**
   * This adapter is shared by pidm and courseVersionId, just as the String, Int and Boolean
   * adapters below serve every field of their type.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pidm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "earlyPreviewViews")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canStart")

  /**
   * Caches the reflective defaults constructor after its first lookup. Two threads racing here may
   * both look it up, and either result works the same.
   */
  @Volatile
  private var constructorRef: Constructor<StudentEngagementResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StudentEngagementResponse").append(')') }

  override fun fromJson(reader: JsonReader): StudentEngagementResponse {
    var pidm: Long? = null
    var title: String? = null
    var courseVersionId: Long? = null
    var startDate: String? = null
    var earlyStartDate: String? = null
    var startTerm: String? = null
    var viewState: String? = null
    var earlyPreviewViews: Int? = null
    var previewViews: Int? = null
    var earlyEngagedViews: Int? = null
    var engagedViews: Int? = null
    var canStart: Boolean? = null
    var toggleFeature: Boolean? = null
    var courseCode: String? = null
    // All 32 bits start set. Bit i is cleared when the name at index i is read, even if its value
    // is null, so a cleared bit means the JSON supplied that field.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pidm = nullableLongAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          courseVersionId = nullableLongAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          earlyStartDate = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          startTerm = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          viewState = nullableStringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          earlyPreviewViews = nullableIntAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          previewViews = nullableIntAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          earlyEngagedViews = nullableIntAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          engagedViews = nullableIntAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          canStart = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          toggleFeature = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        13 -> {
          courseCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (8192.inv())
        }
        -1 -> {
          // Names not in options are dropped together with their whole value, nested objects and
          // arrays included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has exactly the low 14 bits clear, so this holds only when every known name
    // appeared at least once. A repeated name just overwrites the earlier value.
    return if (mask == 0xffffc000.toInt()) {
      StudentEngagementResponse(
        pidm = pidm,
        title = title,
        courseVersionId = courseVersionId,
        startDate = startDate,
        earlyStartDate = earlyStartDate,
        startTerm = startTerm,
        viewState = viewState,
        earlyPreviewViews = earlyPreviewViews,
        previewViews = previewViews,
        earlyEngagedViews = earlyEngagedViews,
        engagedViews = engagedViews,
        canStart = canStart,
        toggleFeature = toggleFeature,
        courseCode = courseCode
      )
    } else {
      // Some names were missing, so the constructor taking the 14 values, an int mask and a marker
      // is called. Each still-set bit tells it to use that property's default instead of the null
      // passed. For example, JSON with only pidm and title gives mask 0xfffffffc, so bits 2 to 13
      // select defaults for the other twelve.
      val localConstructor: Constructor<StudentEngagementResponse>? = constructorRef
          ?: StudentEngagementResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
          // The trailing null fills the marker parameter, which only distinguishes this
          // constructor's signature.
          localConstructor!!.newInstance(
          pidm,
          title,
          courseVersionId,
          startDate,
          earlyStartDate,
          startTerm,
          viewState,
          earlyPreviewViews,
          previewViews,
          earlyEngagedViews,
          engagedViews,
          canStart,
          toggleFeature,
          courseCode,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StudentEngagementResponse?) {
    if (value_ == null) {
      // Null input is rejected rather than written as JSON null. Callers that need null output go
      // through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its key, in the same order as options, including the renamed
    // courseVersionID. Whether a null property appears in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("pidm")
    nullableLongAdapter.toJson(writer, value_.pidm)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("courseVersionID")
    nullableLongAdapter.toJson(writer, value_.courseVersionId)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("earlyStartDate")
    nullableStringAdapter.toJson(writer, value_.earlyStartDate)
    writer.name("startTerm")
    nullableStringAdapter.toJson(writer, value_.startTerm)
    writer.name("viewState")
    nullableStringAdapter.toJson(writer, value_.viewState)
    writer.name("earlyPreviewViews")
    nullableIntAdapter.toJson(writer, value_.earlyPreviewViews)
    writer.name("previewViews")
    nullableIntAdapter.toJson(writer, value_.previewViews)
    writer.name("earlyEngagedViews")
    nullableIntAdapter.toJson(writer, value_.earlyEngagedViews)
    writer.name("engagedViews")
    nullableIntAdapter.toJson(writer, value_.engagedViews)
    writer.name("canStart")
    nullableBooleanAdapter.toJson(writer, value_.canStart)
    writer.name("toggleFeature")
    nullableBooleanAdapter.toJson(writer, value_.toggleFeature)
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value_.courseCode)
    writer.endObject()
  }
}
