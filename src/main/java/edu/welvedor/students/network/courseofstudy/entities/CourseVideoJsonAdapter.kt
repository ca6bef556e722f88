/*
 * Converts CourseVideo to and from JSON with Moshi's streaming reader and writer, using one
 * nullable String adapter for all four properties. fromJson maps each recognized key by its index
 * in options and builds the video once the object closes. toJson writes the four keys in options
 * order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes CourseVideo. Unknown keys are skipped. Every property defaults to null, so a
 * missing key and an explicit JSON null give the same value.
 */
class CourseVideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseVideo>() {
    /**
     * Indices must match the when branches in fromJson: id 0, description 1, type 2, url 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "type",
            "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CourseVideo)"

    /**
     * Keys may come in any order. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CourseVideo {
        var id: String? = null
        var description: String? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"url":"u","id":"1"} sets url, then id; description and type stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CourseVideo(id = id, description = description, type = type, url = url)
    }

    override fun toJson(writer: JsonWriter, value: CourseVideo?) {
        // A null video throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so fromJson reads this output back branch by branch.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
