/*
 * Converts DtcResponse to and from JSON. fromJson matches each key against options and records
 * which fields were read in a bitmask. When both were read it calls the primary constructor;
 * otherwise it calls the defaults constructor, found by reflection and cached. toJson writes both
 * fields in a fixed order.
 */
package edu.welvedor.students.network.dtc.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated code with gradle build
 * */
class DtcResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DtcResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "prediction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<DtcResponse>? = null

    override fun fromJson(reader: JsonReader): DtcResponse {
        var message: String? = null
        var prediction: String? = null
        // All bits start set; reading a field clears its bit, and any bits still set tell the
        // defaults constructor which parameters to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the empty-string
                    // default.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    prediction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prediction", "prediction", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unrecognized keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1 and 0x2 cleared is -4, so both fields were present; if only message was
        // read, the mask is -2 and the else branch runs.
        if (mask0 == -4) {
            return DtcResponse(
                message!!,
                prediction!!,
            )
        } else {
            val localConstructor: Constructor<DtcResponse> = constructorRef
                ?: DtcResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                message,
                prediction,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DtcResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("prediction")
        stringAdapter.toJson(writer, value_.prediction)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DtcResponse)"
    }
}
