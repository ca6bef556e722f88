/*
 * Converts Attendance objects to and from JSON objects through Moshi, mapping eleven keys onto
 * constructor parameters of the same names, each holding a string or null. fromJson walks the
 * object once. It stores each known key's value and clears that key's bit in a mask. It then
 * builds the result with a plain constructor call when every key was seen, or through a cached
 * reflective defaults constructor otherwise. toJson writes the same eleven keys in a fixed order,
 * and one shared string adapter handles every value in both directions.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttendanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attendance>() {
    /**
     * Key order here fixes the index selectName returns, so the when branches in fromJson and the
     * bit each branch clears depend on it; moving a name means renumbering its branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pidm", "offeringid",
        "eventURL", "eventTime", "eventId", "eventDateAndTime", "eventAudio", "enrollmentId",
        "cohortName", "createdDate", "attendanceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pidm")

    /**
     * Looked up lazily on the first payload that omits a key and reused afterwards; the volatile
     * write makes it visible to other threads, and two threads racing here only repeat an
     * equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Attendance>? = null

    /**
     * Capacity 32 is exactly the length of "GeneratedJsonAdapter(Attendance)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attendance").append(')')
    }

    override fun fromJson(reader: JsonReader): Attendance {
        var pidm: String? = null
        var offeringid: String? = null
        var eventURL: String? = null
        var eventTime: String? = null
        var eventId: String? = null
        var eventDateAndTime: String? = null
        var eventAudio: String? = null
        var enrollmentId: String? = null
        var cohortName: String? = null
        var createdDate: String? = null
        var attendanceId: String? = null
        // Starts with all bits set; bit n stays set until the key at options index n is read, so a
        // set bit means that key was absent. An explicit JSON null still clears its bit and passes
        // null rather than a default, and a repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).toInt().inv()
                }
                1 -> {
                    offeringid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).toInt().inv()
                }
                2 -> {
                    eventURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).toInt().inv()
                }
                3 -> {
                    eventTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).toInt().inv()
                }
                4 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).toInt().inv()
                }
                5 -> {
                    eventDateAndTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020).toInt().inv()
                }
                6 -> {
                    eventAudio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).toInt().inv()
                }
                7 -> {
                    enrollmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080).toInt().inv()
                }
                8 -> {
                    cohortName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100).toInt().inv()
                }
                9 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200).toInt().inv()
                }
                10 -> {
                    attendanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400).toInt().inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue the whole
                    // value, nested objects or arrays included, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is the mask with exactly the low eleven bits cleared, one per key. Example: a
        // payload with only pidm and eventId leaves mask0 at 0xffffffee, so control takes the
        // reflective branch.
        if (mask0 == (0xfffff800).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Attendance(
                pidm = pidm,
                offeringid = offeringid,
                eventURL = eventURL,
                eventTime = eventTime,
                eventId = eventId,
                eventDateAndTime = eventDateAndTime,
                eventAudio = eventAudio,
                enrollmentId = enrollmentId,
                cohortName = cohortName,
                createdDate = createdDate,
                attendanceId = attendanceId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
            val localConstructor: Constructor<Attendance> = this.constructorRef ?:
            Attendance::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The synthetic constructor takes the eleven values, then the mask naming which
            // parameters to replace with their declared defaults, then null for the marker; the
            // null passed for an absent key is ignored where its bit is set.
            return localConstructor.newInstance(
                    pidm,
                    offeringid,
                    eventURL,
                    eventTime,
                    eventId,
                    eventDateAndTime,
                    eventAudio,
                    enrollmentId,
                    cohortName,
                    createdDate,
                    attendanceId,
                    mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null, so nullable properties of this
     * type need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Attendance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order, null ones included; whether a null leaves
        // its key in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value_.pidm)
        writer.name("offeringid")
        nullableStringAdapter.toJson(writer, value_.offeringid)
        writer.name("eventURL")
        nullableStringAdapter.toJson(writer, value_.eventURL)
        writer.name("eventTime")
        nullableStringAdapter.toJson(writer, value_.eventTime)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("eventDateAndTime")
        nullableStringAdapter.toJson(writer, value_.eventDateAndTime)
        writer.name("eventAudio")
        nullableStringAdapter.toJson(writer, value_.eventAudio)
        writer.name("enrollmentId")
        nullableStringAdapter.toJson(writer, value_.enrollmentId)
        writer.name("cohortName")
        nullableStringAdapter.toJson(writer, value_.cohortName)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("attendanceId")
        nullableStringAdapter.toJson(writer, value_.attendanceId)
        writer.endObject()
    }
}
