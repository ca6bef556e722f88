/*
 * Converts PublishEventRequest to and from JSON objects for Moshi, which picks a class with this
 * name for types marked generateAdapter = true. fromJson matches each name against the options
 * table in any order and keeps the value in a local variable. It also records in a bit mask which
 * names appeared. toJson writes all eleven names back in declaration order. Both directions share
 * one nullable String adapter. The only mutable state is the cached defaults constructor, which is
 * filled by the first read that lacks a field.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class PublishEventRequest (
 *     val pidm: String? = null,
 *     val courseCode: String? = null,
 *     val timestamp: String? = null,
 *     val termCode: String? = null,
 *     val courseTitle: String? = null,
 *     val assessmentCode: String? = null,
 *     val vitalSourceData: String? = null,
 *     val sectionName: String? = null,
 *     val itemName: String? = null,
 *     val result: String? = null,
 *     val courseVersionId: String? = null
 * )
 * ```
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
        "RedundantVisibilityModifier", "PrivatePropertyName", "unused", "USELESS_CAST",
        "RedundantNullableReturnType", "UNUSED_VARIABLE")
public class PublishEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PublishEventRequest>() {
  /**
   * The order here must match the when branches in fromJson. selectName returns 0 for pidm up to
   * 10 for courseVersionId, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pidm", "courseCode", "timestamp",
      "termCode", "courseTitle", "assessmentCode", "vitalSourceData", "sectionName", "itemName",
      "result", "courseVersionId")

  /**
   * Every property is String?, so this single adapter serves all eleven fields in both directions,
   * and a JSON null reads back as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "pidm")

  @Volatile
  private var constructorRef: Constructor<PublishEventRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PublishEventRequest)"

  override fun fromJson(reader: JsonReader): PublishEventRequest? {
    var pidm: String? = null
    var courseCode: String? = null
    var timestamp: String? = null
    var termCode: String? = null
    var courseTitle: String? = null
    var assessmentCode: String? = null
    var vitalSourceData: String? = null
    var sectionName: String? = null
    var itemName: String? = null
    var result: String? = null
    var courseVersionId: String? = null
    // Starts with all 32 bits set. Each name that is read clears its bit, from pidm at bit 0 to
    // courseVersionId at bit 10, even when the value is JSON null. A bit still set later selects
    // the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          courseCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          termCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          courseTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          assessmentCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          vitalSourceData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          sectionName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          itemName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          result = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          courseVersionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, which holds only when every field was
    // present, so the primary constructor can take all values. For example, a body with only pidm
    // and courseCode leaves mask0 at 0xfffffffc and takes the other branch.
    if (mask0 == 0xfffff800.toInt()) {
      return PublishEventRequest(
          pidm = pidm,
          courseCode = courseCode,
          timestamp = timestamp,
          termCode = termCode,
          courseTitle = courseTitle,
          assessmentCode = assessmentCode,
          vitalSourceData = vitalSourceData,
          sectionName = sectionName,
          itemName = itemName,
          result = result,
          courseVersionId = courseVersionId
      )
    } else {
      val originalConstructor = this.constructorRef
      val constructor: Constructor<PublishEventRequest> = if (originalConstructor == null) {
        // This is Kotlin's defaults constructor: the eleven values, then the int mask, then the
        // marker type. It is found by reflection once and reused through constructorRef.
        val newConstructor = PublishEventRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = newConstructor
        newConstructor
      } else {
        originalConstructor
      }
      // mask0 is passed unchanged. In the example above, bits 2 to 10 are set, so those nine
      // properties take their default of null, and the marker slot receives null.
      return constructor.newInstance(
          /* pidm */ pidm,
          /* courseCode */ courseCode,
          /* timestamp */ timestamp,
          /* termCode */ termCode,
          /* courseTitle */ courseTitle,
          /* assessmentCode */ assessmentCode,
          /* vitalSourceData */ vitalSourceData,
          /* sectionName */ sectionName,
          /* itemName */ itemName,
          /* result */ result,
          /* courseVersionId */ courseVersionId,
           /* mask0 */ mask0,
          /* constructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PublishEventRequest?) {
    // A null request is rejected rather than written as JSON null. A caller that needs null wraps
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For a null property the shared adapter writes a null value, and the writer's serializeNulls
    // setting decides whether that key appears in the output.
    writer.beginObject()
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value.pidm)
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value.courseCode)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.name("termCode")
    nullableStringAdapter.toJson(writer, value.termCode)
    writer.name("courseTitle")
    nullableStringAdapter.toJson(writer, value.courseTitle)
    writer.name("assessmentCode")
    nullableStringAdapter.toJson(writer, value.assessmentCode)
    writer.name("vitalSourceData")
    nullableStringAdapter.toJson(writer, value.vitalSourceData)
    writer.name("sectionName")
    nullableStringAdapter.toJson(writer, value.sectionName)
    writer.name("itemName")
    nullableStringAdapter.toJson(writer, value.itemName)
    writer.name("result")
    nullableStringAdapter.toJson(writer, value.result)
    writer.name("courseVersionId")
    nullableStringAdapter.toJson(writer, value.courseVersionId)
    writer.endObject()
  }
}
