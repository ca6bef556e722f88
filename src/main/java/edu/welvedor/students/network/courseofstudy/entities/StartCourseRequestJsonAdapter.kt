/*
 * Converts StartCourseRequest to and from JSON with Moshi, reading and writing one "state" string
 * through a String adapter taken from the given Moshi. fromJson walks the object, keeps the last
 * non-null "state" value and skips every other key. If no state was read, it builds the object
 * through the Kotlin defaults constructor so that the declared default applies. That reflective
 * constructor is looked up once and cached in a volatile field that all calls share.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartCourseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartCourseRequest>() {

    /**
     * selectName returns 0 for the "state" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "state")

    @Volatile private var constructorRef: Constructor<StartCourseRequest>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("StartCourseRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StartCourseRequest {
        reader.beginObject()

        var state: String? = null
        // -1 means the default value of "state" is used, -2 means it was read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for state is rejected, not replaced by the default.
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mask == -2) {
            // The non-null assertion holds because mask becomes -2 only after a non-null read.
            return StartCourseRequest(state!!)
        } else {
            val localConstructor: Constructor<StartCourseRequest> =
                constructorRef ?: StartCourseRequest::class.java
                    .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // A mask of -1 with a null state makes the constructor use the default, so the empty
            // object {} gives state "started".
            return localConstructor.newInstance(state, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartCourseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

}
