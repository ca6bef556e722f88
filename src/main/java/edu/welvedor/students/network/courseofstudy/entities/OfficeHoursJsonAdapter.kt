/*
 * Converts OfficeHours to and from a JSON object whose single key, "Shift", holds a list of Shift
 * objects. Reading matches each name against a fixed options table and hands the value to a list
 * adapter built once from Moshi. Unknown names are skipped, and writing emits the same key through
 * the same adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi JsonAdapter for OfficeHours.
 */
class OfficeHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeHours>() {
    /**
     * selectName returns 0 only for exactly "Shift"; the match is case-sensitive, so "shift"
     * counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Shift")

    /**
     * The element type Shift makes Moshi decode each list item with Shift's own adapter.
     */
    private val nullableListOfShiftAdapter: JsonAdapter<List<Shift>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Shift::class.java),
        emptySet(), "shift")

    override fun toString(): String {
        // 33 is the exact length of "GeneratedJsonAdapter(OfficeHours)".
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("OfficeHours").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OfficeHours {
        var shift: List<Shift>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; if the key is absent, shift stays
                // null.
                0 -> shift = nullableListOfShiftAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be consumed so the reader lands on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfficeHours(
            shift = shift
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeHours?) {
        // Null is refused rather than written, so a caller with nullable values needs a wrapped
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Shift")
        nullableListOfShiftAdapter.toJson(writer, value_.shift)
        writer.endObject()
    }
}
