/*
 * Maps Course to and from a JSON object whose ten keys all carry nullable strings, so a single
 * Moshi String adapter does every read and write. fromJson walks the keys in whatever order they
 * arrive, ignores unrecognized ones, and records in a bit mask which of the ten it saw. With all
 * ten present it calls Course's constructor directly; otherwise it passes the mask to a
 * reflectively found default-argument constructor, cached after the first lookup. toJson emits all
 * ten keys in the options order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Course>() {
    /**
     * Position in this list fixes the number 0 to 9 that selectName returns, which the when
     * branches and the mask bits 0x1 through 0x200 follow; each key, such as courseStudytable,
     * must match the JSON name exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "reviewStatus",
	        "courseStudytable", "courseStudyId", "majorVersion", "publishDate", "title", "launchDate",
        "courseType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Stays null until a Course is read with at least one key missing, then is reused by every
     * later such read.
     */
    @Volatile
    private var constructorRef: Constructor<Course>? = null

    override fun toString(): String {
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(", "Course", ")")
        return sb.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Course {
        // -1 has all 32 bits set; only the low ten are ever cleared, one per key, so a fully
        // populated object ends at 0xfffffc00.
        var mask = -1
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var reviewStatus: String? = null
        var courseStudytable: String? = null
        var courseStudyId: String? = null
        var majorVersion: String? = null
        var publishDate: String? = null
        var title: String? = null
        var launchDate: String? = null
        var courseType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name outside the ten, so the name and its whole
                    // value, nested object or array included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null here, yet the bit below still clears, so Course
                    // receives null rather than that property's default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    reviewStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    courseStudytable = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    courseStudyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    majorVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    publishDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    launchDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    courseType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so no defaults are needed
        return if (mask == 0xfffffc00.toInt()) {
            Course(
                id = id,
                code = code,
                reviewStatus = reviewStatus,
                courseStudytable = courseStudytable,
                courseStudyId = courseStudyId,
                majorVersion = majorVersion,
                publishDate = publishDate,
                title = title,
                launchDate = launchDate,
                courseType = courseType
            )
        } else {
            // Example: every key except courseType present clears bits 0x1 through 0x100, leaving
            // mask 0xfffffe00; the still-set bit 0x200 tells the constructor to use courseType's
            // default. The lookup signature is ten String parameters, then the Int mask, then the
            // marker type, matching the arguments passed below.
            val localConstructor: Constructor<Course> = this.constructorRef ?:
                    Course::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            localConstructor.newInstance(
                id,
                code,
                reviewStatus,
                courseStudytable,
                courseStudyId,
                majorVersion,
                publishDate,
                title,
                launchDate,
                courseType,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Course?) {
        // Writing a null Course is refused here; wrapping this adapter with nullSafe() writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its key even when null; with Moshi's default
        // serializeNulls off, the writer drops a null entry, so on output an absent value and a
        // null one look the same.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("reviewStatus")
        nullableStringAdapter.toJson(writer, value.reviewStatus)
        writer.name("courseStudytable")
        nullableStringAdapter.toJson(writer, value.courseStudytable)
        writer.name("courseStudyId")
        nullableStringAdapter.toJson(writer, value.courseStudyId)
        writer.name("majorVersion")
        nullableStringAdapter.toJson(writer, value.majorVersion)
        writer.name("publishDate")
        nullableStringAdapter.toJson(writer, value.publishDate)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("launchDate")
        nullableStringAdapter.toJson(writer, value.launchDate)
        writer.name("courseType")
        nullableStringAdapter.toJson(writer, value.courseType)
        writer.endObject()
    }
}
