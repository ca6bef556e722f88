/*
 * Reads and writes CourseSubject as a JSON object through Moshi, using four shared typed adapters
 * for its seven keys. fromJson decodes each recognised key into a local, clears that key's bit in
 * mask0 and skips any other key. If all seven keys appeared it calls the primary constructor;
 * otherwise it calls Kotlin's default-argument constructor, looked up once and cached in
 * constructorRef. Because every CourseSubject default is null, both paths give null for absent
 * keys. toJson emits the same seven keys in the same order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseSubjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSubject>() {
    /**
     * Positions 0 to 6 here are the branch numbers in fromJson, so inserting a key shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId",
        "fullDescription", "position", "shortDescription", "title", "topics")

    /**
     * Shared by id and position.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "courseId")

    /**
     * Shared by fullDescription, shortDescription and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fullDescription")

    private val nullableListOfNullableCourseTopicAdapter: JsonAdapter<List<CourseTopic>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CourseTopic::class.java),
        emptySet(), "topics")

    /**
     * Caches the reflective constructor lookup. It is volatile so that a reference stored by one
     * thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<CourseSubject>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("CourseSubject").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CourseSubject {
        var id: Int? = null
        var courseId: Long? = null
        var fullDescription: String? = null
        var position: Int? = null
        var shortDescription: String? = null
        var title: String? = null
        var topics: List<CourseTopic>? = null
        // Starts with every bit set, and bits 0 to 6 are cleared as their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    courseId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fullDescription = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    position = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    shortDescription = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    topics = this.nullableListOfNullableCourseTopicAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // The name was not recognised, so it is dropped along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys were present. With only
        // "title" and "topics" read, bits 5 and 6 are cleared to give -97, so the constructor
        // below is used.
        if (mask0 == -128) {

            return CourseSubject(
                id,
                courseId,
                fullDescription,
                position,
                shortDescription,
                title,
                topics
            )
        }

        val localConstructorRef: Constructor<CourseSubject>? = this.constructorRef
        val localConstructor: Constructor<CourseSubject> = if (localConstructorRef == null)
                // The types must match CourseSubject's properties in order, followed by the
                // primitive Int mask and the marker class.
                CourseSubject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java,
                java.util.List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER) .also { this.constructorRef = it } else
                        localConstructorRef
        // Bits still set in mask0 select the declared defaults, and the marker argument is always
        // null.
        return localConstructor.newInstance(id, courseId, fullDescription, position, shortDescription,
                title, topics, mask0, null)
    }

    /**
     * Throws on a null value; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CourseSubject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("courseId")
        this.nullableLongAdapter.toJson(writer, value.courseId)
        writer.name("fullDescription")
        this.nullableStringAdapter.toJson(writer, value.fullDescription)
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, value.position)
        writer.name("shortDescription")
        this.nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("topics")
        this.nullableListOfNullableCourseTopicAdapter.toJson(writer, value.topics)
        writer.endObject()
    }
}
