/*
 * Reads and writes NotificationActionBody as a JSON object with the keys op, path and value.
 * Reading matches each key against a prebuilt options table and fills three locals, so absent keys
 * stay null and unknown keys are skipped. Writing emits the three keys in a fixed order through
 * shared nullable adapters.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class NotificationActionBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationActionBody>() {
    /**
     * fromJson's branches 0, 1 and 2 depend on this order; reordering the names would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("op", "path", "value")

    /**
     * One String? adapter serves both op and path.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "op")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read and written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): NotificationActionBody {
        var op: String? = null
        var path: String? = null
        var value: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> op = nullableStringAdapter.fromJson(reader)
                1 -> path = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationActionBody(
            op = op,
            path = path,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationActionBody?) {
        // Nulls are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        nullableStringAdapter.toJson(writer, value_.op)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NotificationActionBody").append(')')
    }
}
