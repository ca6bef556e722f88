/*
 * Reads and writes Plg as a JSON object of five strings and one boolean, matched by key name
 * through the options table, with unknown keys skipped. fromJson collects each value into a local
 * and tracks which keys appeared in a bit mask. When all six were present it builds the result
 * directly. Otherwise it passes the mask to Kotlin's defaults constructor so Plg's own defaults
 * fill the rest. One string adapter serves all five string properties, and the reflective
 * constructor is cached in constructorRef after first use.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlgJsonAdapter(moshi: Moshi) : JsonAdapter<Plg>() {
    /**
     * Index i here is both the when branch and mask bit i in fromJson, so adding or reordering
     * names must update both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseCode", "courseTitle",
            "isTaken", "personalLearningGuideCode", "personalLearningGuideDescriptionHTML",
            "personalLearningGuideURL")

    /**
     * Shared by all five string keys; the field name argument is only used by Moshi when reporting
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "courseCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTaken")

    @Volatile
    private var constructorRef: Constructor<Plg>? = null

    /**
     * Capacity 25 equals the built string's length: 21 + 3 + 1.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Plg").append(')')
    }

    override fun fromJson(reader: JsonReader): Plg {
        var courseCode: String? = null
        var courseTitle: String? = null
        var isTaken: Boolean? = null
        var personalLearningGuideCode: String? = null
        var personalLearningGuideDescriptionHTML: String? = null
        var personalLearningGuideURL: String? = null
        // All 32 bits start set; each known key clears its own bit, so a clear bit means that key
        // was read, even when its value was null.
        var mask0 = -1
        reader.beginObject()
        // A repeated key simply overwrites the earlier value, and its bit is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courseCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    courseTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isTaken = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    personalLearningGuideCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    personalLearningGuideDescriptionHTML = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    personalLearningGuideURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 clears bits 0-5, one per property. For example, JSON with only courseCode and
        // isTaken gives 0xfffffffa, which fails this test.
        return if (mask0 == 0xffffffc0.toInt()) {
            Plg(
                    courseCode = courseCode,
                    courseTitle = courseTitle,
                    isTaken = isTaken,
                    personalLearningGuideCode = personalLearningGuideCode,
                    personalLearningGuideDescriptionHTML = personalLearningGuideDescriptionHTML,
                    personalLearningGuideURL = personalLearningGuideURL
            )
        } else {
            // The bits still set (0xfffffffa sets bits 1, 3, 4 and 5) tell the defaults
            // constructor which parameters take Plg's declared defaults. The trailing null fills
            // the marker parameter.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Plg> = this.constructorRef ?:
                    Plg::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                    courseCode,
                    courseTitle,
                    isTaken,
                    personalLearningGuideCode,
                    personalLearningGuideDescriptionHTML,
                    personalLearningGuideURL,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all six names in declaration order. Whether null values reach the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Plg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value.courseCode)
        writer.name("courseTitle")
        nullableStringAdapter.toJson(writer, value.courseTitle)
        writer.name("isTaken")
        nullableBooleanAdapter.toJson(writer, value.isTaken)
        writer.name("personalLearningGuideCode")
        nullableStringAdapter.toJson(writer, value.personalLearningGuideCode)
        writer.name("personalLearningGuideDescriptionHTML")
        nullableStringAdapter.toJson(writer, value.personalLearningGuideDescriptionHTML)
        writer.name("personalLearningGuideURL")
        nullableStringAdapter.toJson(writer, value.personalLearningGuideURL)
        writer.endObject()
    }
}
