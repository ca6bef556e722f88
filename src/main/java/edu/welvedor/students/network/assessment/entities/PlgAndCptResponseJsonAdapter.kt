/*
 * Converts PlgAndCptResponse to and from JSON objects with the keys courseVersionID, cpt and plg.
 * Each value is handed to a nested adapter taken from the Moshi instance when this adapter is
 * built. fromJson walks the object once and records each key it sees by clearing a bit in a mask.
 * It then picks between the plain constructor and Kotlin's defaults constructor, whose reflective
 * lookup is cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlgAndCptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlgAndCptResponse>() {
    /**
     * The order here fixes the selectName indexes, so 0, 1 and 2 must line up with the when
     * branches and with mask bits 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseVersionID", "cpt",
            "plg")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "courseVersionID")

    private val nullableCptAdapter: JsonAdapter<Cpt?> = moshi.adapter(Cpt::class.java, emptySet(),
            "cpt")

    private val nullablePlgAdapter: JsonAdapter<Plg?> = moshi.adapter(Plg::class.java, emptySet(),
            "plg")

    @Volatile
    private var constructorRef: Constructor<PlgAndCptResponse>? = null

    /**
     * Capacity 39 is the exact length of the built string: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlgAndCptResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlgAndCptResponse {
        var courseVersionID: Int? = null
        var cpt: Cpt? = null
        var plg: Plg? = null
        // Starts with all bits set; a bit still set at the end means its key was absent and the
        // parameter default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courseVersionID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cpt = nullableCptAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    plg = nullablePlgAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0-2 cleared, so this branch runs only when all three keys
        // appeared, even if their values were null.
        return if (mask0 == 0xfffffff8.toInt()) {
            PlgAndCptResponse(
                    courseVersionID = courseVersionID,
                    cpt = cpt,
                    plg = plg
            )
        } else {
            // Example: {"cpt":{}} leaves mask0 at 0xfffffffd, so bits 0 and 2 tell the defaults
            // constructor to use null for courseVersionID and plg. The lookup is cached, and a
            // race between threads only repeats it.
            val localConstructor: Constructor<PlgAndCptResponse> = this.constructorRef ?:
                    PlgAndCptResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Cpt::class.java, Plg::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                    courseVersionID,
                    cpt,
                    plg,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlgAndCptResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseVersionID")
        nullableIntAdapter.toJson(writer, value.courseVersionID)
        writer.name("cpt")
        nullableCptAdapter.toJson(writer, value.cpt)
        writer.name("plg")
        nullablePlgAdapter.toJson(writer, value.plg)
        writer.endObject()
    }
}
