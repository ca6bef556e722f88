/*
 * Converts ScheduleAppointmentResponse to and from JSON through Moshi. fromJson reads the object
 * once, matches each key against a fixed option list and passes values to a nullable string
 * adapter or an int adapter. It records in a bit mask which of the three keys it saw. If all three
 * were present, it calls the constructor directly. Otherwise it calls the class's synthetic
 * default-argument constructor, found by reflection and cached, so absent keys take their declared
 * defaults. toJson writes all three keys in a fixed order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleAppointmentResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ScheduleAppointmentResponse>() {
    /**
     * The index order here (cause 0, result 1, status 2) is what the when branches in fromJson
     * switch on, so reordering these names means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cause", "result",
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cause")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ScheduleAppointmentResponse>? = null

    /**
     * The capacity 49 is the exact length of the text: 21 for the prefix, 27 for the class name, 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ScheduleAppointmentResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ScheduleAppointmentResponse {
        // Despite its name, this local holds the status value; result_ holds the result property.
        var result: Int = 0
        var cause: String? = null
        var result_: String? = null
        // Starts with every bit set; bit 0, 1 or 2 is cleared when cause, result or status is
        // read, and any bit still set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cause = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    result_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null for status fails here, even though the property defaults to 0;
                    // only a missing key gets that default.
                    result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three keys were read. A repeated key keeps
        // its last value and clears the same bit again.
        return if (mask0 == -8) {
            ScheduleAppointmentResponse(
                    cause = cause,
                    result = result_,
                    status = result
            )
        } else {
            // Example: with only status present, mask0 is -1 and ~4 = -5, so bits 0 and 1 stay set
            // and cause and result fall back to null. The last two parameter types are the mask
            // int and the default-constructor marker.
            val localConstructor: Constructor<ScheduleAppointmentResponse> =
                    this.constructorRef ?:
                            ScheduleAppointmentResponse::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType,
                            kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    cause,
                    result_,
                    result,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleAppointmentResponse?) {
        // Null input is rejected rather than written as JSON null; callers wanting null output
        // must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cause")
        nullableStringAdapter.toJson(writer, value_.cause)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
