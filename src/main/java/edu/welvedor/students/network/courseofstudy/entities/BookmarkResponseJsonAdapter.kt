/*
 * Converts BookmarkResponse objects to and from JSON objects through Moshi for the keys username,
 * resourceId, resourceKind and studyPlanId. fromJson records which keys appeared in a bit mask.
 * The mask picks between a direct constructor call and a cached reflective constructor that fills
 * absent parameters with their defaults. toJson writes all four keys in a fixed order through one
 * shared nullable string adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookmarkResponse>() {
    /**
     * The order of these names defines the indices matched in fromJson and the mask bit each
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "resourceId",
            "resourceKind", "studyPlanId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "username")

    /**
     * Filled on the first payload that lacks a key and reused afterwards; the volatile write lets
     * other threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkResponse>? = null

    /**
     * 38 is exactly the length of "GeneratedJsonAdapter(BookmarkResponse)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BookmarkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarkResponse {
        var username: String? = null
        var resourceId: String? = null
        var resourceKind: String? = null
        var studyPlanId: String? = null
        // All bits set means nothing read yet; reading username, resourceId, resourceKind or
        // studyPlanId clears bit 0, 1, 2 or 3. A key given as JSON null still counts as present
        // and yields null, not its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).toInt().inv()
                }
                1 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).toInt().inv()
                }
                2 -> {
                    resourceKind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).toInt().inv()
                }
                3 -> {
                    studyPlanId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).toInt().inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared. Example:
        // {"username":"a","studyPlanId":"b"} leaves mask0 at 0xfffffff6 with bits 1 and 2 set, so
        // resourceId and resourceKind take their defaults through the reflective constructor.
        if (mask0 == (0xfffffff0).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BookmarkResponse(
                username = username,
                resourceId = resourceId,
                resourceKind = resourceKind,
                studyPlanId = studyPlanId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
            val localConstructor: Constructor<BookmarkResponse> = constructorRef ?:
            BookmarkResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments are the four values, the mask, then null for the marker parameter; their
            // order must match the parameter list passed to getDeclaredConstructor above.
            return localConstructor.newInstance(username, resourceId, resourceKind, studyPlanId,
                    mask0, null)
        }
    }

    /**
     * Throws for a null value, so a nullable BookmarkResponse property needs this adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BookmarkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order with null properties included; the writer's
        // serializeNulls setting decides whether nulls appear in the output.
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, value_.resourceId)
        writer.name("resourceKind")
        nullableStringAdapter.toJson(writer, value_.resourceKind)
        writer.name("studyPlanId")
        nullableStringAdapter.toJson(writer, value_.studyPlanId)
        writer.endObject()
    }
}
