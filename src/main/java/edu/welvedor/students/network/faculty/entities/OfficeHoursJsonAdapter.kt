/*
 * Converts OfficeHours to and from a JSON object with one key, "Shift". Reading matches key names
 * against a prebuilt options table and passes the array to a list-of-Shift adapter taken from the
 * Moshi instance. Any other key is skipped along with its value. Writing emits the same key
 * through that adapter. A null top-level value is rejected on write.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfficeHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeHours>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Shift")

    private val nullableListOfShiftAdapter: JsonAdapter<List<Shift>> =
            moshi.adapter<List<Shift>>(Types.newParameterizedType(List::class.java, Shift::class.java),
                    setOf(), "shift")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OfficeHours").append(')')
    }

    override fun fromJson(reader: JsonReader): OfficeHours? {
        // Stays null when "Shift" is absent, so the result then carries a null list.
        var shift: List<Shift>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                0 -> shift = nullableListOfShiftAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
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
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when shift is null.
        writer.name("Shift")
        nullableListOfShiftAdapter.toJson(writer, value_.shift)
        writer.endObject()
    }
}
