/*
 * Converts AssessmentAttemptResponse to and from JSON through Moshi, one JSON key per property.
 * fromJson matches keys in any order against the options table and hands each value to a per-type
 * adapter. For every key it reads, it clears one bit in mask0. At the end, that mask decides
 * between the plain constructor and Kotlin's default-arguments constructor, which supplies
 * defaults for keys that were absent. The reflective constructor is looked up once and then kept
 * in constructorRef for later calls. toJson writes the same fourteen keys back in the same order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssessmentAttemptResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssessmentAttemptResponse>() {
    /**
     * The 47 only sets the starting capacity of the builder. The result is a fixed label used when
     * the adapter is printed.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("AssessmentAttemptResponse").append(')')
        }

    /**
     * selectName returns a key's index in this list, so the order must line up with when branches
     * 0 to 13 in fromJson. The three keys ending in Str map to properties whose Kotlin names end
     * in String.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attemptNumber",
            "score", "status", "pendingApproval", "denied", "approved", "passed", "scheduleDate",
            "referredDate", "resultDate", "lastApprovalStatus", "scheduleDateStr",
            "referredDateStr", "resultDateStr")

    /**
     * One adapter per value type serves every field of that type, both when reading and when
     * writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "attemptNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "score")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pendingApproval")

    /**
     * javaObjectType requests the boxed Long adapter, so a JSON null comes back as null rather
     * than failing the way a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "scheduleDate")

    @Volatile
    private var constructorRef: Constructor<AssessmentAttemptResponse>? = null

    override fun fromJson(reader: JsonReader): AssessmentAttemptResponse {
        // The non-null fields start at their data-class defaults rather than null. On the
        // default-arguments path, the reflective call must unbox them into primitive parameters
        // even when the default will replace them, and null cannot be unboxed.
        var attemptNumber: Int? = 0
        var score: String? = null
        var status: String? = null
        var pendingApproval: Boolean? = false
        var denied: Boolean? = false
        var approved: Boolean? = false
        var passed: Boolean? = false
        var scheduleDate: Long? = null
        var referredDate: Long? = null
        var resultDate: Long? = null
        var lastApprovalStatus: String? = null
        var scheduleDateStr: String? = null
        var referredDateStr: String? = null
        var resultDateStr: String? = null
        // Bit n stands for option n and starts set. For example, a payload with only attemptNumber
        // and score clears bits 0 and 1 and leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // attemptNumber
                    val attemptNumberValue = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attemptNumber", "attemptNumber", reader)
                    attemptNumber = attemptNumberValue
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // score
                    score = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // pendingApproval
                    val pendingApprovalValue = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pendingApproval", "pendingApproval", reader)
                    pendingApproval = pendingApprovalValue
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // denied
                    val deniedValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "denied", "denied", reader)
                    denied = deniedValue
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // approved
                    val approvedValue = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("approved", "approved", reader)
                    approved = approvedValue
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // passed
                    val passedValue = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("passed", "passed", reader)
                    passed = passedValue
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // scheduleDate
                    scheduleDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // referredDate
                    referredDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // resultDate
                    resultDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // lastApprovalStatus
                    lastApprovalStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // scheduleDateStr
                    scheduleDateStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // referredDateStr
                    referredDateStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // resultDateStr
                    resultDateStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with its low fourteen bits cleared, meaning every key was seen. The !!
        // calls cannot fail here, because each non-null field either received a checked non-null
        // value or kept its start value.
        if (mask0 == 0xffffc000.toInt()) {
            // All fields were present, so the primary constructor can be used directly
            return AssessmentAttemptResponse(
                attemptNumber = attemptNumber!!,
                score = score,
                status = status,
                pendingApproval = pendingApproval!!,
                denied = denied!!,
                approved = approved!!,
                passed = passed!!,
                scheduleDate = scheduleDate,
                referredDate = referredDate,
                resultDate = resultDate,
                lastApprovalStatus = lastApprovalStatus,
                scheduleDateString = scheduleDateStr,
                referredDateString = referredDateStr,
                resultDateString = resultDateStr,
            )
        } else {
            // When any key is missing, Kotlin's default-arguments constructor is used. It takes
            // the fourteen values plus the mask and a marker, and for each bit still set it uses
            // that parameter's default instead of the value passed.
            val localConstructor: Constructor<AssessmentAttemptResponse> = this.constructorRef ?:
                    AssessmentAttemptResponse::class.java.getDeclaredConstructor(Integer.TYPE,
                    String::class.java, String::class.java, java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    java.lang.Long::class.java, java.lang.Long::class.java,
                    java.lang.Long::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments follow the declared parameter types in order. mask0 fills the Int slot
            // after the properties, and the final null fills the marker slot.
            return localConstructor.newInstance(
                attemptNumber,
                score,
                status,
                pendingApproval,
                denied,
                approved,
                passed,
                scheduleDate,
                referredDate,
                resultDate,
                lastApprovalStatus,
                scheduleDateStr,
                referredDateStr,
                resultDateStr,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssessmentAttemptResponse?) {
        if (value_ == null) {
            // A top-level null is rejected rather than written. An adapter wrapped with nullSafe()
            // handles null before it reaches this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its JSON key, not its Kotlin name, so scheduleDateString
        // goes out as scheduleDateStr and fromJson can read it back.
        writer.beginObject()
        writer.name("attemptNumber")
        intAdapter.toJson(writer, value_.attemptNumber)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("pendingApproval")
        booleanAdapter.toJson(writer, value_.pendingApproval)
        writer.name("denied")
        booleanAdapter.toJson(writer, value_.denied)
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.name("passed")
        booleanAdapter.toJson(writer, value_.passed)
        writer.name("scheduleDate")
        nullableLongAdapter.toJson(writer, value_.scheduleDate)
        writer.name("referredDate")
        nullableLongAdapter.toJson(writer, value_.referredDate)
        writer.name("resultDate")
        nullableLongAdapter.toJson(writer, value_.resultDate)
        writer.name("lastApprovalStatus")
        nullableStringAdapter.toJson(writer, value_.lastApprovalStatus)
        writer.name("scheduleDateStr")
        nullableStringAdapter.toJson(writer, value_.scheduleDateString)
        writer.name("referredDateStr")
        nullableStringAdapter.toJson(writer, value_.referredDateString)
        writer.name("resultDateStr")
        nullableStringAdapter.toJson(writer, value_.resultDateString)
        writer.endObject()
    }
}
