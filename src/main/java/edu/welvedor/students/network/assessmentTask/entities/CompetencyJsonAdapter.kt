/*
 * Converts JSON objects to Competency values and back with Moshi. fromJson matches each known key
 * through options, reads its value with one of two shared adapters and clears that key's bit in
 * mask0. After the object ends, the mask picks either the plain constructor or a default-argument
 * constructor found by reflection and cached in constructorRef. toJson writes the five properties
 * in a fixed order.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetencyJsonAdapter(moshi: Moshi) : JsonAdapter<Competency>() {
    /**
     * The index of each name is what selectName returns, so it must match the when branch and the
     * mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competencyId",
            "code",
            "description",
            "name",
            "taskId")

    /**
     * Shared by competencyId and taskId; the name argument is only a label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "competencyId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * Cached once found; concurrent first calls may each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Competency>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Competency)"

    override fun fromJson(reader: JsonReader): Competency {
        var competencyId: Int? = null
        var code: String? = null
        var description: String? = null
        var name: String? = null
        var taskId: Int? = null
        // Every bit starts set, meaning not seen; reading a key clears its bit, so a key given as
        // JSON null still counts as present and yields null rather than a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    competencyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // All five fields were read: no defaults needed, use the primary constructor
        return if (mask0 == 0xffffffe0.toInt()) {
            Competency(
                    competencyId = competencyId,
                    code = code,
                    description = description,
                    name = name,
                    taskId = taskId
            )
        } else {
            // Example: only code and name given leaves mask0 at 0xfffffff5; bits 0, 2 and 4 stay
            // set, so the Kotlin synthetic constructor takes its defaults for competencyId,
            // description and taskId, while the trailing null fills the marker parameter.
            val localConstructor: Constructor<Competency> = this.constructorRef ?:
            Competency::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    competencyId,
                    code,
                    description,
                    name,
                    taskId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Competency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, null or not; whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.name("competencyId")
        nullableIntAdapter.toJson(writer, value_.competencyId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.endObject()
    }
}
