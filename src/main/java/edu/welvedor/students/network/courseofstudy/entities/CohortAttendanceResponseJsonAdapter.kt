/*
 * Converts between a JSON object with keys message and attendances and a CohortAttendanceResponse,
 * passing each value to an adapter taken from the Moshi instance. fromJson collects both values
 * and records which keys appeared in a bit mask. It then builds the object directly, or through a
 * cached reflective constructor when keys were absent. toJson writes both keys in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CohortAttendanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CohortAttendanceResponse>() {
    /**
     * The index of each name here is the value selectName returns, so 0 means message and 1 means
     * attendances in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("message", "attendances")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableListOfNullableAttendanceAdapter:
            JsonAdapter<List<Attendance>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Attendance::class.java), emptySet(), "attendances")

    @Volatile
    private var constructorRef: Constructor<CohortAttendanceResponse>? = null

    /**
     * The capacity 46 is the exact result length: 21 characters of prefix, 24 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CohortAttendanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CohortAttendanceResponse {
        var message: String? = null
        var attendances: List<Attendance>? = null
        // Every bit starts set and each key read clears its own bit, so a set bit marks a
        // parameter whose Kotlin default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    attendances = nullableListOfNullableAttendanceAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 and -2 and -3 = -4; any other value means at least one key
        // was absent.
        if (mask0 == -4) {
            return CohortAttendanceResponse(
                    message,
                    attendances
            )
        } else {
            // The synthetic constructor takes the mask and a marker after the real parameters; it
            // is looked up once and reused.
            val localConstructor: Constructor<CohortAttendanceResponse> = this.constructorRef
                    ?: CohortAttendanceResponse::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    message,
                    attendances,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CohortAttendanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("attendances")
        nullableListOfNullableAttendanceAdapter.toJson(writer, value_.attendances)
        writer.endObject()
    }
}
