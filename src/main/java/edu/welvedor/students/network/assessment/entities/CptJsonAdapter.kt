/*
 * Converts Cpt to and from JSON objects with six keys named after its properties. fromJson reads
 * keys in any order through a fixed option table. It uses one shared string adapter for five
 * properties and a boxed Boolean adapter for isTaken, and clears one mask bit per key seen. If all
 * six keys appeared, it calls the named-argument constructor directly. Otherwise it looks up,
 * caches and calls the default-argument constructor with the mask. toJson writes the six keys in
 * declaration order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CptJsonAdapter(moshi: Moshi) : JsonAdapter<Cpt>() {
  /**
   * Positions 0 to 5 must match the branch numbers and the mask bits 0x1 to 0x20 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseCode",
      "coursePlanningDescriptionHTML", "coursePlanningToolCode", "coursePlanningToolURL",
      "courseTitle", "isTaken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courseCode")

  /**
   * The boxed Boolean type matches the nullable isTaken property and the constructor parameter
   * type looked up below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isTaken")

  /**
   * Cached after the first lookup, so reflection runs once per adapter instance unless two threads
   * race; in that case both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Cpt>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Cpt").append(')')
  }

  override fun fromJson(reader: JsonReader): Cpt {
    var courseCodeValue: String? = null
    var coursePlanningDescriptionHTMLValue: String? = null
    var coursePlanningToolCodeValue: String? = null
    var coursePlanningToolURLValue: String? = null
    var courseTitleValue: String? = null
    var isTakenValue: Boolean? = null
    reader.beginObject()
    // Each bit still set marks a property that was absent and takes its default value.
    var mask = -1
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          courseCodeValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          coursePlanningDescriptionHTMLValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          coursePlanningToolCodeValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          coursePlanningToolURLValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          courseTitleValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          // A JSON null here still clears bit 0x20, so isTaken counts as present and is set to
          // null.
          isTakenValue = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Clearing the six low bits of -1 gives 0xffffffc0. For example, a body without isTaken leaves
    // 0x20 set, so the mask is 0xffffffe0 and the reflective branch runs.
    return if (mask == 0xffffffc0.toInt()) {
      Cpt(
          courseCode = courseCodeValue,
          coursePlanningDescriptionHTML = coursePlanningDescriptionHTMLValue,
          coursePlanningToolCode = coursePlanningToolCodeValue,
          coursePlanningToolURL = coursePlanningToolURLValue,
          courseTitle = courseTitleValue,
          isTaken = isTakenValue
      )
    } else {
      // The parameter types must list the six properties in declaration order, then the Int mask
      // and the marker, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = constructorRef
            ?: Cpt::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            constructorRef = this
          }
      localConstructor.newInstance(
          courseCodeValue,
          coursePlanningDescriptionHTMLValue,
          coursePlanningToolCodeValue,
          coursePlanningToolURLValue,
          courseTitleValue,
          isTakenValue,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Cpt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and each value is passed to its adapter even when
    // null.
    writer.beginObject()
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value_.courseCode)
    writer.name("coursePlanningDescriptionHTML")
    nullableStringAdapter.toJson(writer, value_.coursePlanningDescriptionHTML)
    writer.name("coursePlanningToolCode")
    nullableStringAdapter.toJson(writer, value_.coursePlanningToolCode)
    writer.name("coursePlanningToolURL")
    nullableStringAdapter.toJson(writer, value_.coursePlanningToolURL)
    writer.name("courseTitle")
    nullableStringAdapter.toJson(writer, value_.courseTitle)
    writer.name("isTaken")
    nullableBooleanAdapter.toJson(writer, value_.isTaken)
    writer.endObject()
  }
}
