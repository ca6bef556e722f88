/*
 * Reads and writes a Schedule as a JSON object with keys "Day" and "Time". One string adapter from
 * Moshi serves both fields. fromJson fills whichever keys are present and skips the rest, while
 * toJson always writes both names, Day first.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for Schedule.
 */
class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {
    /**
     * selectName gives 0 for "Day" and 1 for "Time", matching the when branches below; any other
     * name or casing gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Day", "Time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Day")

    override fun toString(): String {
        // 30 equals the length of "GeneratedJsonAdapter(Schedule)".
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Schedule").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Schedule {
        // Keys missing from the input leave these null, which the nullable properties accept.
        var Day: String? = null
        var Time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> Day = nullableStringAdapter.fromJson(reader)
                // If a key repeats, the last occurrence wins.
                1 -> Time = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the
                    // following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Schedule(
            Day = Day,
            Time = Time
        )
    }

    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        // Throwing here means a null Schedule can only be written through a wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Day")
        nullableStringAdapter.toJson(writer, value_.Day)
        writer.name("Time")
        nullableStringAdapter.toJson(writer, value_.Time)
        writer.endObject()
    }
}
