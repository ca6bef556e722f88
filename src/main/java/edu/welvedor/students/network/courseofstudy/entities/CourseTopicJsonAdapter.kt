/*
 * Converts CourseTopic to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each key to its index in options. It reads the six String properties through one shared nullable
 * String adapter and the activities through an adapter for List<CourseActivity>, then builds the
 * topic once the object closes. toJson writes all seven keys in the same order as options.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes CourseTopic. Unknown keys are skipped. Every property defaults to null, so a
 * missing key and an explicit JSON null give the same value.
 */
class CourseTopicJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseTopic>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must follow
     * this order: id 0 through activities 6. A new key needs a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId", "subjectId",
            "title", "instruction", "position", "activities")

    /**
     * One adapter reads and writes all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Asked for with the parameterized type List<CourseActivity>, so Moshi supplies a list adapter
     * that uses the adapter for CourseActivity elements.
     */
    private val nullableListOfCourseActivityAdapter: JsonAdapter<List<CourseActivity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CourseActivity::class.java),
            emptySet(), "activities")

    override fun toString(): String = "GeneratedJsonAdapter(CourseTopic)"

    /**
     * Keys may arrive in any order. If a key repeats, the last value wins because each branch
     * simply reassigns.
     */
    override fun fromJson(reader: JsonReader): CourseTopic {
        var id: String? = null
        var courseId: String? = null
        var subjectId: String? = null
        var title: String? = null
        var instruction: String? = null
        var position: String? = null
        var activities: List<CourseActivity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> courseId = nullableStringAdapter.fromJson(reader)
                2 -> subjectId = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> instruction = nullableStringAdapter.fromJson(reader)
                5 -> position = nullableStringAdapter.fromJson(reader)
                // A JSON null here leaves activities null, not an empty list.
                6 -> activities = nullableListOfCourseActivityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":"7","extra":[1]} gives id "7" and every other property null, with "extra"
        // skipped.
        return CourseTopic(
            id = id,
            courseId = courseId,
            subjectId = subjectId,
            title = title,
            instruction = instruction,
            position = position,
            activities = activities
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseTopic?) {
        // A null topic throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, each followed by its value through the matching adapter.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value.courseId)
        writer.name("subjectId")
        nullableStringAdapter.toJson(writer, value.subjectId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("instruction")
        nullableStringAdapter.toJson(writer, value.instruction)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("activities")
        nullableListOfCourseActivityAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}
