/*
 * Converts CourseVideoResults to and from a JSON object with nine PascalCase keys. fromJson reads
 * the keys in any order and clears one mask bit per key it sees. When all nine keys appeared it
 * calls the plain constructor. Otherwise it passes the mask to Kotlin's default-argument
 * constructor, which it looks up once by reflection and keeps in constructorRef. toJson writes
 * every property under its key in declaration order. The String, Double and Urls adapters are
 * obtained once from the Moshi instance and shared by all fields of the same type.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseVideoResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseVideoResults>() {

    /**
     * selectName returns the position in this list (0 to 8), and each position pairs with the
     * branch and mask bit of the same number in fromJson. Reordering one side without the other
     * would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Description", "StartTime",
        "Duration", "MostRecentViewPosition", "Urls", "Folder", "PercentCompleted", "Id", "Name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "duration")

    private val nullableUrlsAdapter: JsonAdapter<Urls?> = moshi.adapter(Urls::class.java,
        emptySet(), "urls")

    /**
     * Cached after the first partial object. Concurrent first calls may each do the reflective
     * lookup, and whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CourseVideoResults>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CourseVideoResults").append(')')
    }

    override fun fromJson(reader: JsonReader): CourseVideoResults {
        var description: String? = null
        var startTime: String? = null
        var duration: Double? = null
        var mostRecentViewPosition: Double? = null
        // Starts as null rather than Urls(). If the Urls key is absent, the default constructor
        // supplies Urls() instead of this null.
        var urls: Urls? = null
        var folder: String? = null
        var percentCompleted: String? = null
        var id: String? = null
        var name: String? = null
        // Starts with every bit set. Reading the key at index i clears bit i, so after nine keys
        // the low nine bits are zero.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    mostRecentViewPosition = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // A JSON null here still clears bit 4, so the property ends up null rather
                    // than Urls().
                    urls = nullableUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    folder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    percentCompleted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when all nine keys were read. For example, a body with only Id and Name
        // clears bits 7 and 8, giving 0xfffffe7f, which sends control to the else branch; there
        // urls becomes Urls() and the other six absent properties become null.
        if (mask0 == 0xfffffe00.toInt()) {
            return CourseVideoResults(
                description = description,
                startTime = startTime,
                duration = duration,
                mostRecentViewPosition = mostRecentViewPosition,
                urls = urls,
                folder = folder,
                percentCompleted = percentCompleted,
                id = id,
                name = name
            )
        } else {
            // The parameter list is the nine property types, then the Int mask and the marker
            // type, in the order the default-argument constructor declares them.
            val localConstructor: Constructor<CourseVideoResults> = this.constructorRef ?:
                CourseVideoResults::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Urls::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Values for properties whose bit is still set are ignored in favour of their
            // defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                description,
                startTime,
                duration,
                mostRecentViewPosition,
                urls,
                folder,
                percentCompleted,
                id,
                name,
                mask0,
                null
            )
        }
    }

    /**
     * A null object throws instead of becoming JSON null. Callers that need that must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CourseVideoResults?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, and the delegated adapters decide how
        // that null is emitted.
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("StartTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("Duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("MostRecentViewPosition")
        nullableDoubleAdapter.toJson(writer, value_.mostRecentViewPosition)
        writer.name("Urls")
        nullableUrlsAdapter.toJson(writer, value_.urls)
        writer.name("Folder")
        nullableStringAdapter.toJson(writer, value_.folder)
        writer.name("PercentCompleted")
        nullableStringAdapter.toJson(writer, value_.percentCompleted)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
