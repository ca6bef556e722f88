/*
 * Converts CourseActivity to and from a JSON object with the keys id, title, instruction, topicId
 * and position, using Moshi adapters for nullable Long, String and Int values. fromJson accepts
 * the keys in any order, drops unknown ones, and tracks in a bit mask which keys appeared. That
 * mask decides whether the object is built through the plain constructor or through a cached
 * reflective constructor that fills in defaults. toJson writes the five keys in one fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseActivity>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "instruction",
	        "topicId", "position")

    /**
     * One adapter serves both id and topicId, and the String adapter below likewise serves both
     * title and instruction.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<CourseActivity>? = null

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(CourseActivity): 21 + 14 + 1 characters.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(", "CourseActivity", ")")
        return sb.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CourseActivity {
        // All bits start set; each key read clears its own bit, so any low bit still set
        // afterwards marks a property that was absent.
        var mask = -1
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var instruction: String? = null
        var topicId: Long? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null gives null here, yet the bit still clears, so an explicit null
                    // overrides the default instead of falling back to it; a repeated key simply
                    // overwrites the earlier value.
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    instruction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    topicId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so no defaults are needed
        return if (mask == 0xffffffe0.toInt()) {
            CourseActivity(
                id = id,
                title = title,
                instruction = instruction,
                topicId = topicId,
                position = position
            )
        } else {
            // Reached when any key was missing. Example: only id and title present leaves mask
            // 0xfffffffc, so bits 0x4, 0x8 and 0x10 tell Kotlin's default-argument constructor to
            // use defaults for instruction, topicId and position; the trailing Int parameter is
            // that mask.
            val localConstructor: Constructor<CourseActivity> = this.constructorRef ?:
                    CourseActivity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                id,
                title,
                instruction,
                topicId,
                position,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CourseActivity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("instruction")
        nullableStringAdapter.toJson(writer, value.instruction)
        writer.name("topicId")
        nullableLongAdapter.toJson(writer, value.topicId)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
