/*
 * Converts Shift to and from JSON. It uses the Moshi instance's adapter for Schedule on the nested
 * Start and End objects, and a nullable string adapter for Offset. fromJson collects the three
 * values, with unknown keys skipped and missing ones left null. It then always calls the Shift
 * constructor with all of them, because Shift declares no defaults. toJson throws on a null Shift
 * and otherwise writes Start, End and Offset in that order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShiftJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Shift>() {
    /**
     * Positions 0, 1 and 2 here are the indexes the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Start", "End", "Offset")

    /**
     * One adapter serves both Start and End; the trailing name only labels the lookup.
     */
    private val nullableScheduleAdapter: JsonAdapter<Schedule?> =
            moshi.adapter(Schedule::class.java, emptySet(), "Start")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "Offset")

    /**
     * The capacity 27 is 21 prefix characters, 5 for Shift and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Shift").append(')')
        }

    override fun fromJson(reader: JsonReader): Shift {
        var start: Schedule? = null
        var end: Schedule? = null
        var offset: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each nested object is read in full by the Schedule adapter before the loop
                // checks for the next key.
                0 -> start = nullableScheduleAdapter.fromJson(reader)
                1 -> end = nullableScheduleAdapter.fromJson(reader)
                2 -> offset = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the unknown value as the next token and
                    // break the following selectName call.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Shift(
                Start = start,
                End = end,
                Offset = offset
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Start")
        // A null Start or End is handed to the Schedule adapter as null rather than omitted here.
        nullableScheduleAdapter.toJson(writer, value_.Start)
        writer.name("End")
        nullableScheduleAdapter.toJson(writer, value_.End)
        writer.name("Offset")
        nullableStringAdapter.toJson(writer, value_.Offset)
        writer.endObject()
    }
}
