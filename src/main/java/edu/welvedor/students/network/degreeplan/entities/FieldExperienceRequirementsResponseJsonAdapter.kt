/*
 * Converts FieldExperienceRequirementsResponse to and from a JSON object with keys id, httpStatus
 * and requirements, handing each value to an adapter obtained from Moshi at construction. fromJson
 * tracks which keys appeared in a bit mask and picks the constructor from it; toJson writes all
 * three keys in a fixed order.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class FieldExperienceRequirementsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FieldExperienceRequirementsResponse>() {

    /**
     * The key order fixes the indexes that selectName returns: 0 for id, 1 for httpStatus, 2 for
     * requirements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "httpStatus", "requirements")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "httpStatus")

    private val nullableListOfNullableRequirementsResponseAdapter: JsonAdapter<List<RequirementsResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RequirementsResponse::class.java), emptySet(), "requirements")

    @Volatile
    private var constructorRef: Constructor<FieldExperienceRequirementsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FieldExperienceRequirementsResponse)"
    }

    override fun fromJson(reader: JsonReader): FieldExperienceRequirementsResponse? {
        var requirements:List<RequirementsResponse>? = null
        var id: Int? = null;
        var httpStatus: String? = null

        // All bits start set, and each key read clears its own bit, so a bit still set later means
        // that parameter was absent and takes its default.
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    httpStatus = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    requirements = nullableListOfNullableRequirementsResponseAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown keys give -1; both the name and the value are skipped so the next
                    // loop step starts at a fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The low three bits are all cleared only when every key appeared, so the plain
        // constructor suffices.
        if (localMask == 0xfffffff8.toInt()) {
            return FieldExperienceRequirementsResponse(
                    id = id,
                    httpStatus = httpStatus,
                    requirements = requirements
            )
        } else {
            // Otherwise Kotlin's default-arguments constructor is looked up once and reused; with
            // only id and requirements present the mask is 0xfffffffa, leaving bit 2 set so
            // httpStatus takes its default.
            val localConstructor: Constructor<FieldExperienceRequirementsResponse> = this.constructorRef ?: FieldExperienceRequirementsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(id, httpStatus, requirements, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FieldExperienceRequirementsResponse?) {
        // Null is rejected here; callers needing null output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("httpStatus")
        this.nullableStringAdapter.toJson(writer, value.httpStatus)
        writer.name("requirements")
        this.nullableListOfNullableRequirementsResponseAdapter.toJson(writer, value.requirements)
        writer.endObject()
    }
}
