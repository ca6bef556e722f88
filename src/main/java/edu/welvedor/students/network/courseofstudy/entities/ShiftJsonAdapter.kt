/*
 * Reads and writes a Shift as a JSON object with keys "Start", "End" and "Offset". Start and End
 * are nested objects decoded by the Schedule adapter Moshi supplies, so reading a Shift runs each
 * Schedule's own loop in turn. Offset is a plain string. Unmatched keys are skipped, and missing
 * keys leave their field null.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for Shift.
 */
class ShiftJsonAdapter(moshi: Moshi) : JsonAdapter<Shift>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and fromJson's branches depend on it; reordering
     * these names alone would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Start", "End", "Offset")

    /**
     * A single Schedule adapter is shared by Start and End because both have the same type.
     */
    private val nullableScheduleAdapter: JsonAdapter<Schedule?> = moshi.adapter(Schedule::class.java,
        emptySet(), "Start")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Offset")

    override fun toString(): String {
        // 27 is the length of "GeneratedJsonAdapter(Shift)".
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Shift").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Shift {
        var Start: Schedule? = null
        var End: Schedule? = null
        var Offset: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each Schedule call consumes the whole nested object, so the loop resumes at the
                // next key of the Shift.
                0 -> Start = nullableScheduleAdapter.fromJson(reader)
                1 -> End = nullableScheduleAdapter.fromJson(reader)
                2 -> Offset = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Name and value are both skipped; an unknown nested object is discarded
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Shift(
            Start = Start,
            End = End,
            Offset = Offset
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shift?) {
        // Null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Start")
        // Keys are written in the fixed order Start, End, Offset, whatever order they were read
        // in.
        nullableScheduleAdapter.toJson(writer, value_.Start)
        writer.name("End")
        nullableScheduleAdapter.toJson(writer, value_.End)
        writer.name("Offset")
        nullableStringAdapter.toJson(writer, value_.Offset)
        writer.endObject()
    }
}
