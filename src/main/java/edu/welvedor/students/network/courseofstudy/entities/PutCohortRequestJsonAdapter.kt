/*
 * Converts PutCohortRequest to and from JSON with Moshi, using one shared nullable String adapter
 * for its three lowercase-keyed ids. fromJson records in a bit mask which keys arrived, building
 * the object directly when all three did and through a cached defaults constructor otherwise;
 * toJson writes all three keys in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PutCohortRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PutCohortRequest>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches and mask bits 0, 1 and 2, so this order
     * must stay in step with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cohortid",
            "offeringid",
            "enrollmentid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cohortId")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PutCohortRequest)")
    }

    @Volatile
    private var constructorRef:
            Constructor<PutCohortRequest>? = null

    override fun fromJson(reader: JsonReader): PutCohortRequest {
        var cohortId: String? = null
        var offeringId: String? = null
        var enrollmentId: String? = null
        // Starts with all bits set; cohortid, offeringid and enrollmentid clear bits 0, 1 and 2
        // respectively, even when their value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    cohortId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offeringId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    enrollmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits clear, meaning all three keys were seen. Example:
        // {"cohortid":"a"} leaves 0xfffffffe, so the else branch runs and offeringId and
        // enrollmentId take their declared null defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            PutCohortRequest(
                    cohortId,
                    offeringId,
                    enrollmentId)
        } else {
            // The constructor with an extra int mask and a marker applies the default for each
            // parameter whose bit is set; the trailing null passed below fills the marker slot.
            val localConstructor: Constructor<PutCohortRequest> =
                    this.constructorRef ?:
                    PutCohortRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    cohortId,
                    offeringId,
                    enrollmentId,
                    mask0,
                    null)
        }
    }

    /**
     * Throws on a null request; each id key is always emitted, and the writer's serializeNulls
     * setting decides whether null values are kept or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: PutCohortRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cohortid")
        nullableStringAdapter.toJson(writer, value_.cohortId)
        writer.name("offeringid")
        nullableStringAdapter.toJson(writer, value_.offeringId)
        writer.name("enrollmentid")
        nullableStringAdapter.toJson(writer, value_.enrollmentId)
        writer.endObject()
    }

}
