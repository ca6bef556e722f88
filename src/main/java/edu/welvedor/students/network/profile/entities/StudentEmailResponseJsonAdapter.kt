/*
 * Converts StudentEmailResponse to and from a JSON object with Moshi. fromJson reads keys by their
 * index in options, clears one bit of a mask for each of the four constructor parameters it finds,
 * and then builds the object through the plain constructor or the defaults constructor.
 * secondaryInboxUrl is assigned as a property afterwards. The cached constructor is the only state
 * kept between calls.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StudentEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentEmailResponse>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order, from inboxUrl at 0 to secondaryInboxUrl at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inboxUrl", "feedTitle",
            "numberOfEntries", "feedUrl", "secondaryInboxUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "inboxUrl")

    /**
     * This adapter and stringAdapter are non-null, so a JSON null for numberOfEntries or
     * secondaryInboxUrl makes fromJson throw through Util.unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfEntries")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "secondaryInboxUrl")

    /**
     * Holds the defaults constructor after its first reflective lookup; two threads that race may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StudentEmailResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StudentEmailResponse)"

    override fun fromJson(reader: JsonReader): StudentEmailResponse {
        var inboxUrl: String? = null
        var feedTitle: String? = null
        // If the key is absent, bit 2 stays set and the constructor's own default replaces this 0.
        var numberOfEntries: Int? = 0
        var feedUrl: String? = null
        var secondaryInboxUrl: String? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // inboxUrl
                    inboxUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // feedTitle
                    feedTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // numberOfEntries
                    numberOfEntries = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("numberOfEntries", "numberOfEntries", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // feedUrl
                    feedUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // secondaryInboxUrl
                    secondaryInboxUrl = stringAdapter.fromJson(reader) ?: throw
                            // No mask bit is cleared because this value is not a constructor
                            // parameter.
                            Util.unexpectedNull("secondaryInboxUrl", "secondaryInboxUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four keys are present, bits 0 to 3 are cleared and the mask is 0xfffffff0. If
        // feedUrl is missing, bit 3 stays set, the mask is 0xfffffff8 and the else branch runs.
        val result = if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StudentEmailResponse(
                inboxUrl,
                feedTitle,
                numberOfEntries as Int,
                feedUrl
            )
        } else {
            // null or default for primitives values arguments in order to trigger the default
            // constructor lookup
            val localConstructor: Constructor<StudentEmailResponse> =
                this.constructorRef ?: StudentEmailResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                inboxUrl,
                feedTitle,
                numberOfEntries,
                feedUrl,
                mask,
                null
            )
        }
        // If the key was absent, the property keeps the value that construction gave it.
        result.secondaryInboxUrl = secondaryInboxUrl ?: result.secondaryInboxUrl
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StudentEmailResponse?) {
        if (value_ == null) {
            // A null value is rejected here; callers that need nulls must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, including null strings, in a fixed order.
        writer.beginObject()
        writer.name("inboxUrl")
        nullableStringAdapter.toJson(writer, value_.inboxUrl)
        writer.name("feedTitle")
        nullableStringAdapter.toJson(writer, value_.feedTitle)
        writer.name("numberOfEntries")
        intAdapter.toJson(writer, value_.numberOfEntries)
        writer.name("feedUrl")
        nullableStringAdapter.toJson(writer, value_.feedUrl)
        writer.name("secondaryInboxUrl")
        stringAdapter.toJson(writer, value_.secondaryInboxUrl)
        writer.endObject()
    }
}
