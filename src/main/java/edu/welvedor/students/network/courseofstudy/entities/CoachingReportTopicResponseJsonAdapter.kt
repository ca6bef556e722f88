/*
 * Converts CoachingReportTopicResponse to and from JSON objects with Moshi. fromJson walks the
 * object's keys, matches each against the options table, reads it with one of three shared
 * per-type adapters and clears that field's bit in a mask. The final mask picks either a direct
 * constructor call or a reflective call that lets the class's defaults fill absent fields. toJson
 * writes the same nine keys in a fixed order. The only mutable state is the cached reflective
 * constructor, set lazily on the first partial object.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoachingReportTopicResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachingReportTopicResponse>() {
    /**
     * Positions in this list are the indexes that selectName returns, so the branches in fromJson
     * depend on this order; adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicTitle", "competency",
            "pamsTopicId", "studyPlanTopicId", "studyPlanDeepLink", "domain", "subdomain",
            "isSuggestedStudy", "studyPlanRelativePath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "topicTitle")

    /**
     * This adapter may return null for a JSON null, so the callers for competency, pamsTopicId,
     * domain and subdomain turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "competency")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuggestedStudy")

    /**
     * Shared across threads: volatile makes a write from one thread visible to the others, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CoachingReportTopicResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CoachingReportTopicResponse)"

    override fun fromJson(reader: JsonReader): CoachingReportTopicResponse {
        var topicTitle: String? = null
        var competency: String? = null
        var pamsTopicId: String? = null
        var studyPlanTopicId: String? = null
        var studyPlanDeepLink: String? = null
        var domain: String? = null
        var subdomain: String? = null
        var isSuggestedStudy: Boolean? = null
        var studyPlanRelativePath: String? = null
        // Starts with all 32 bits set. Bits 0 to 8 track the nine keys in options order, and each
        // read clears its bit, so a repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topicTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here fails at once with an exception naming the field and reader
                    // path, instead of storing null.
                    competency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "competency", "competency", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pamsTopicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pamsTopicId", "pamsTopicId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    studyPlanTopicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    studyPlanDeepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain",
                            "domain", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    subdomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subdomain", "subdomain", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isSuggestedStudy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    studyPlanRelativePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Keys not in options are consumed, name and value, so the loop can move on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all nine bits are cleared only the high bits are left, 0xfffffe00, so every key was
        // present and the primary constructor is used. Example: a body with only competency,
        // pamsTopicId, domain and subdomain clears bits 1, 2, 5 and 6, giving 0xffffff99, which
        // takes the reflective branch.
        return if (mask0 == 0xfffffe00.toInt()) {
            CoachingReportTopicResponse(topicTitle, competency!!, pamsTopicId!!, studyPlanTopicId,
					studyPlanDeepLink, domain!!, subdomain!!, isSuggestedStudy, studyPlanRelativePath)
        } else {
            // This constructor takes the nine fields plus the mask and a marker. For each bit
            // still set in mask0, Kotlin uses that parameter's default value instead of the one
            // passed.
            val localConstructor: Constructor<CoachingReportTopicResponse> =
                this.constructorRef ?:
                CoachingReportTopicResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(topicTitle, competency, pamsTopicId, studyPlanTopicId,
                    studyPlanDeepLink, domain, subdomain, isSuggestedStudy, studyPlanRelativePath,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoachingReportTopicResponse?) {
        // The adapter refuses null; wrapping it with nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls show up in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("topicTitle")
        nullableStringAdapter.toJson(writer, value_.topicTitle)
        writer.name("competency")
        stringAdapter.toJson(writer, value_.competency)
        writer.name("pamsTopicId")
        stringAdapter.toJson(writer, value_.pamsTopicId)
        writer.name("studyPlanTopicId")
        nullableStringAdapter.toJson(writer, value_.studyPlanTopicId)
        writer.name("studyPlanDeepLink")
        nullableStringAdapter.toJson(writer, value_.studyPlanDeepLink)
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("subdomain")
        stringAdapter.toJson(writer, value_.subdomain)
        writer.name("isSuggestedStudy")
        nullableBooleanAdapter.toJson(writer, value_.isSuggestedStudy)
        writer.name("studyPlanRelativePath")
        nullableStringAdapter.toJson(writer, value_.studyPlanRelativePath)
        writer.endObject()
    }
}
