/*
 * Converts between JSON objects and CourseResponse through Moshi. fromJson matches each name
 * against the options table and decodes its value with one of six shared typed adapters. It clears
 * one bit in mask0 for each key it sees and skips unknown keys. When all twelve keys were seen it
 * calls the primary constructor; otherwise it uses Kotlin's default-argument constructor, looked
 * up once and cached in constructorRef, so absent keys take the class defaults. toJson writes the
 * same keys in the same order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseResponse>() {
    /**
     * Key order fixes the indices selectName returns, so each position must match its branch in
     * fromJson. "id" feeds courseVersionId and "studyPlanid" feeds studyPlanId, and toJson writes
     * those same spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "description",
        "id",
        "introduction",
        "lastPublishedDate",
        "runTime",
        "studyPlanid",
        "subjectLess",
        "version",
        "topics",
        "subjects",
        "courseFeedbackURL")

    /**
     * Shared by code, description, introduction, runTime and courseFeedbackURL, in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * Shared by courseVersionId and version.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "courseVersionId")

    /**
     * Shared by lastPublishedDate and studyPlanId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "lastPublishedDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subjectLess")

    private val nullableListOfNullableCourseTopicAdapter: JsonAdapter<List<CourseTopic>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CourseTopic::class.java),
            emptySet(), "topics")

    private val nullableListOfNullableCourseSubjectAdapter: JsonAdapter<List<CourseSubject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CourseSubject::class.java),
            emptySet(), "subjects")

    /**
     * Holds the default-argument constructor after its first reflective lookup. Being volatile, a
     * reference stored by one thread is seen by the others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CourseResponse>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("CourseResponse").append(')')
        }
    }

    /**
     * Each local changes only when its key is read. A key given an explicit JSON null therefore
     * clears its bit but keeps null, while a missing key leaves its bit set and later takes the
     * constructor default.
     */
    override fun fromJson(reader: JsonReader): CourseResponse {
        var code: String? = null
        var description: String? = null
        var courseVersionId: Int? = null
        var introduction: String? = null
        var lastPublishedDate: Long? = null
        var runTime: String? = null
        var studyPlanId: Long? = null
        var subjectLess: Boolean? = null
        var version: Int? = null
        var topics: List<CourseTopic>? = null
        var subjects: List<CourseSubject>? = null
        var courseFeedbackURL: String? = null
        // Starts with all bits set. Bit n is cleared when options index n is read, and a repeated
        // key overwrites the value while its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    courseVersionId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    introduction = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastPublishedDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    runTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    studyPlanId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    subjectLess = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    version = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    topics = this.nullableListOfNullableCourseTopicAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    subjects = this.nullableListOfNullableCourseSubjectAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    courseFeedbackURL = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value, nested content included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning every key was seen. For example,
        // JSON holding only "code" and "id" clears bits 0 and 2, leaving -6, so the reflective
        // path below runs.
        if (mask0 == -4096) {

            return CourseResponse(
                code,
                description,
                courseVersionId,
                introduction,
                lastPublishedDate,
                runTime,
                studyPlanId,
                subjectLess,
                version,
                topics,
                subjects,
                courseFeedbackURL
            )
        }

        val localConstructorRef: Constructor<CourseResponse>? = this.constructorRef
        val localConstructor: Constructor<CourseResponse> = if (localConstructorRef == null)
                // The parameter types must follow CourseResponse's constructor order, then one
                // primitive Int for the mask and the marker class, which is the shape of Kotlin's
                // default-argument constructor. Reordering properties means updating this list and
                // both constructor calls.
                CourseResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaObjectType,
                java.util.List::class.java, java.util.List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it } else localConstructorRef
        // Each parameter whose bit is still set in mask0 takes its declared default, and the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(code, description, courseVersionId, introduction,
                lastPublishedDate, runTime, studyPlanId, subjectLess, version, topics,
                subjects, courseFeedbackURL, mask0, null)
    }

    /**
     * A null value is rejected, so callers must wrap this adapter with nullSafe() to emit JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: CourseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.courseVersionId)
        writer.name("introduction")
        this.nullableStringAdapter.toJson(writer, value.introduction)
        writer.name("lastPublishedDate")
        this.nullableLongAdapter.toJson(writer, value.lastPublishedDate)
        writer.name("runTime")
        this.nullableStringAdapter.toJson(writer, value.runTime)
        writer.name("studyPlanid")
        this.nullableLongAdapter.toJson(writer, value.studyPlanId)
        writer.name("subjectLess")
        this.nullableBooleanAdapter.toJson(writer, value.subjectLess)
        writer.name("version")
        this.nullableIntAdapter.toJson(writer, value.version)
        writer.name("topics")
        this.nullableListOfNullableCourseTopicAdapter.toJson(writer, value.topics)
        writer.name("subjects")
        this.nullableListOfNullableCourseSubjectAdapter.toJson(writer, value.subjects)
        writer.name("courseFeedbackURL")
        this.nullableStringAdapter.toJson(writer, value.courseFeedbackURL)
        writer.endObject()
    }
}
