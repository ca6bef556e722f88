/*
 * Reads and writes UpdateAppResponse as a JSON object with two boolean keys, updateAvailable and
 * mandatory. fromJson clears one mask bit per key read. It then calls the constructor directly,
 * or, when a key was missing, calls the cached defaults constructor so the missing property gets
 * its declared default.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateAppResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateAppResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateAvailable", "mandatory")
    /**
     * Primitive boolean adapter that does not accept JSON null; fromJson turns a null result into
     * Util.unexpectedNull, naming both the property and the JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "isUpdateAvailable")

    @Volatile
    private var constructorRef: Constructor<UpdateAppResponse>? = null
    override fun toString(): String {
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(").append("UpdateAppResponse").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): UpdateAppResponse {
        // These false starting values matter only on the direct-constructor path, where both keys
        // were read and have overwritten them; on the defaults path the mask makes the constructor
        // ignore them for missing keys.
        var isUpdateAvailable: Boolean? = false
        var isMandatory: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isUpdateAvailable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isUpdateAvailable", "updateAvailable",
                                    reader)
                    mask = mask and (0x1).inv()
                }
                1 -> {
                    isMandatory = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isMandatory", "mandatory", reader)
                    mask = mask and (0x2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were present. With only
        // mandatory read, the mask is 0xFFFFFFFD, and bit 0, still set, makes the constructor use
        // isUpdateAvailable's default of false.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UpdateAppResponse(
                    isUpdateAvailable = isUpdateAvailable!!,
                    isMandatory = isMandatory!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateAppResponse> =
                    this.constructorRef ?: UpdateAppResponse::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    isUpdateAvailable,
                    isMandatory,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Both properties are non-null Booleans, so both keys are always written with true or false.
     */
    override fun toJson(writer: JsonWriter, value: UpdateAppResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateAvailable")
        booleanAdapter.toJson(writer, value.isUpdateAvailable)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.endObject()
    }
}
