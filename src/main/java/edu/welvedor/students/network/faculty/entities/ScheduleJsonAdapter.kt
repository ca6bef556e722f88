/*
 * Converts Schedule to and from JSON with the capitalised keys Day and Time, both read and written
 * through one nullable string adapter. fromJson fills two locals from matching keys, skips unknown
 * ones and always builds Schedule from both values, so a missing key simply leaves null. toJson
 * throws on a null Schedule and otherwise always writes Day then Time.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Schedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Day", "Time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "Day")

    /**
     * The capacity 30 matches the text length: 21 prefix characters, 8 for Schedule, 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Schedule").append(')')
        }

    override fun fromJson(reader: JsonReader): Schedule {
        var day: String? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; no mask is tracked because both
                // values are passed to the constructor explicitly.
                0 -> day = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Schedule(
                day = day,
                time = time
        )
    }

    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Day")
        nullableStringAdapter.toJson(writer, value_.day)
        writer.name("Time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
