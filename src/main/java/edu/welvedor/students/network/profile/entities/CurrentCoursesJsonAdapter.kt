/*
 * Moves CurrentCourses between JSON objects and instances using Moshi's streaming reader and
 * writer. One nullable String adapter serves all four text fields, and a second adapter built from
 * Types.arrayOf handles the title array. fromJson fills nullable locals as keys arrive and skips
 * unknown ones. It then passes every local to the constructor, so absent keys become null
 * explicitly rather than through the class defaults. toJson writes all five keys in a fixed order.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * This [JsonAdapter] was generated for [CurrentCourses].
 *
 * @property options JsonReader.Options
 * @property nullableStringAdapter JsonAdapter<String?>
 * @property nullableArrayOfStringAdapter JsonAdapter<Array<String>?>
 */
class CurrentCoursesJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentCourses>() {
  /**
   * Positions 0 to 4 are what selectName returns and must match the when branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("pidm", "termNumber", "startDate", "endDate", "courseTitles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pidm")

  /**
   * Types.arrayOf produces the String array type, so Moshi supplies an array adapter for String
   * elements.
   */
  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "courseTitles")

  /**
   * Capacity 36 equals the length of "GeneratedJsonAdapter(CurrentCourses)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CurrentCourses").append(')') }

  override fun fromJson(reader: JsonReader): CurrentCourses {
    var pidm: String? = null
    var termNumber: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var courseTitles: Array<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys overwrite, so the last value in the object wins.
      when (reader.selectName(options)) {
        0 -> pidm = nullableStringAdapter.fromJson(reader)
        1 -> termNumber = nullableStringAdapter.fromJson(reader)
        2 -> startDate = nullableStringAdapter.fromJson(reader)
        3 -> endDate = nullableStringAdapter.fromJson(reader)
        // A JSON null for courseTitles yields a null array, not an empty one.
        4 -> courseTitles = nullableArrayOfStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrentCourses(
        pidm = pidm,
        termNumber = termNumber,
        startDate = startDate,
        endDate = endDate,
        courseTitles = courseTitles)
  }

  override fun toJson(writer: JsonWriter, value_: CurrentCourses?) {
    // Null is refused; wrap the adapter with nullSafe() to emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("termNumber")
    nullableStringAdapter.toJson(writer, value_.termNumber)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("courseTitles")
    // Null titles are written as a JSON null value, subject to the writer's serializeNulls
    // setting.
    nullableArrayOfStringAdapter.toJson(writer, value_.courseTitles)
    writer.endObject()
  }
}
