/*
 * Reads and writes ScheduleAppointmentRequest as a JSON object keyed by its ten property names.
 * fromJson records in a bitmask which keys appeared. When all ten did, it calls the primary
 * constructor. Otherwise it uses a cached constructor fetched by reflection: Kotlin's
 * default-argument constructor, which gives absent keys their declared defaults. toJson writes
 * every property. The sub-adapters for strings, ints, longs and the answer list all come from the
 * Moshi instance passed in.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleAppointmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleAppointmentRequest>() {
    /**
     * Option indexes 0 to 9 follow this order and match the when branches and the mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "programId", "duration",
            "pidm", "unixStartTime", "clientExternalId", "resourceId", "phoneNumber", "activityType",
            "appointmentAnswers")
    /**
     * One adapter serves all six nullable string fields, although the name argument says
     * locationId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "locationId")
    /**
     * Used for both duration and pidm. A JSON null for either is rejected through
     * Util.unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "duration")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "unixStartTime")
    private val listOfAppointmentAnswerRequestAdapter: JsonAdapter<List<AppointmentAnswerRequest>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentAnswerRequest::class.java), setOf(), "appointmentAnswers")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ScheduleAppointmentRequest").append(')')
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by other threads. If two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ScheduleAppointmentRequest>? = null
    override fun fromJson(reader: JsonReader): ScheduleAppointmentRequest? {
        var locationId: String? = null
        var programId: String? = null
        var duration = 0
        var pidm = 0
        var unixStartTime = 0L
        var clientExternalId: String? = null
        // Nullable here because the key may be missing. A key that is present with a null value
        // throws instead.
        var appointmentAnswers: List<AppointmentAnswerRequest>? = null
        var resourceId: String? = null
        var phoneNumber: String? = null
        var activityType: String? = null
        // Starts with all bits set. Reading option i clears bit i, so any 1 left in the low ten
        // bits marks a field that takes its default. Example: if only duration and pidm are read,
        // bits 2 and 3 are cleared, leaving 0xfffffff3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationId = nullableStringAdapter.fromJson(reader)
                    // A duplicate key overwrites the value and clears the same bit again, so the
                    // last occurrence wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    programId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is not a valid Int, so it throws rather than falling back to the
                    // default 0.
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    pidm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pidm", "pidm",
                            reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    unixStartTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unixStartTime", "unixStartTime", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    clientExternalId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    activityType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // The list must not be null when the key is given. Only an absent key yields
                    // the emptyList default.
                    appointmentAnswers =
                            listOfAppointmentAnswerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentAnswers", "appointmentAnswers", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has exactly the low ten bits cleared, so every option was seen. No defaults
        // are needed, and appointmentAnswers is known to be non-null for the cast below.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters present, invoke the primary constructor directly.
            return ScheduleAppointmentRequest(
                    locationId = locationId,
                    programId = programId,
                    duration = duration,
                    pidm = pidm,
                    unixStartTime = unixStartTime,
                    clientExternalId = clientExternalId,
                    resourceId = resourceId,
                    phoneNumber = phoneNumber,
                    activityType = activityType,
                    appointmentAnswers = appointmentAnswers as List<AppointmentAnswerRequest>
            )
        }

        // The field is read once into a local, so the null check and the later use see the same
        // reference.
        @Suppress("DEPRECATION")
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The ten properties are followed by an Int mask and the marker type. This is the
            // shape of Kotlin's default-argument constructor for this class.
            localConstructorRef = ScheduleAppointmentRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.java, Int::class.java, Long::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Each set bit among the low ten makes that parameter take its default. Example: if only
        // appointmentAnswers is missing, bit 9 stays set and the empty list is used. The trailing
        // null fills the marker parameter.
        return localConstructorRef!!.newInstance(
                locationId,
                programId,
                duration,
                pidm,
                unixStartTime,
                clientExternalId,
                resourceId,
                phoneNumber,
                activityType,
                appointmentAnswers,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleAppointmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null strings and zero numbers, in the same order as
        // options.
        writer.beginObject()
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value_.locationId)
        writer.name("programId")
        nullableStringAdapter.toJson(writer, value_.programId)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("pidm")
        intAdapter.toJson(writer, value_.pidm)
        writer.name("unixStartTime")
        longAdapter.toJson(writer, value_.unixStartTime)
        writer.name("clientExternalId")
        nullableStringAdapter.toJson(writer, value_.clientExternalId)
        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, value_.resourceId)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("activityType")
        nullableStringAdapter.toJson(writer, value_.activityType)
        writer.name("appointmentAnswers")
        listOfAppointmentAnswerRequestAdapter.toJson(writer, value_.appointmentAnswers)
        writer.endObject()
    }
}
