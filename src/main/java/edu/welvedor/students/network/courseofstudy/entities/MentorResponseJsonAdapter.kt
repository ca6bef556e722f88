/*
 * Converts MentorResponse to and from JSON with Moshi. fromJson walks the object once, matching
 * each key against options by index, storing its value in a local and clearing that index's bit in
 * a mask, while unknown keys are skipped. After the object closes, the mask decides whether the
 * plain constructor or the cached synthetic defaults constructor builds the result. toJson writes
 * every property back under the same names in the same order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MentorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MentorResponse>() {
    /**
     * Each name's position here is the index selectName returns, which fromJson maps both to a
     * field and to bit 1 shl index of mask0, so inserting or reordering a name means changing the
     * when branches and bit values together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastName", "courseCode",
            "salesforceId", "bio", "officeHours", "type", "courseTitle", "mentorPhotoURLLastUpdated",
            "firstName", "photoUrl", "fullEmailPhotoUrl", "emailAddress", "phoneNumber", "pidm",
            "standardEmailPhotoUrl")

    /**
     * One adapter instance serves all fourteen String properties, for reading and writing alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastName")

    private val nullableOfficeHoursAdapter: JsonAdapter<OfficeHours?> =
            moshi.adapter(OfficeHours::class.java, emptySet(), "officeHours")

    @Volatile
    private var constructorRef: Constructor<MentorResponse>? = null

    /**
     * Capacity 36 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MentorResponse").append(')') }

    override fun fromJson(reader: JsonReader): MentorResponse {
        var lastName: String? = null
        var courseCode: String? = null
        var salesforceId: String? = null
        var bio: String? = null
        var officeHours: OfficeHours? = null
        var type: String? = null
        var courseTitle: String? = null
        var mentorPhotoURLLastUpdated: String? = null
        var firstName: String? = null
        var photoUrl: String? = null
        var fullEmailPhotoUrl: String? = null
        var emailAddress: String? = null
        var phoneNumber: String? = null
        var pidm: String? = null
        var standardEmailPhotoUrl: String? = null
        // All 32 bits start set; bit i stays set while the key at options index i has not been
        // seen, which the defaults constructor reads as use the Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    // Example: after only lastName is read, mask0 is -1 and 0xFFFFFFFE, giving
                    // 0xFFFFFFFE. A key given as explicit JSON null still clears its bit, and a
                    // repeated key just overwrites the value.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    courseCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    salesforceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    officeHours = nullableOfficeHoursAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching officeHours at options index 4.
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    courseTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    mentorPhotoURLLastUpdated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    photoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    fullEmailPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    emailAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    standardEmailPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF8000 is -1 with the fifteen low bits cleared, reached only when all fifteen keys
        // appeared; if, say, firstName is absent, bit 8 stays set, mask0 is 0xFFFF8100 and the
        // reflective path runs.
        if (mask0 == 0xFFFF8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MentorResponse(
                    lastName = lastName,
                    courseCode = courseCode,
                    salesforceId = salesforceId,
                    bio = bio,
                    officeHours = officeHours,
                    type = type,
                    courseTitle = courseTitle,
                    mentorPhotoURLLastUpdated = mentorPhotoURLLastUpdated,
                    firstName = firstName,
                    photoUrl = photoUrl,
                    fullEmailPhotoUrl = fullEmailPhotoUrl,
                    emailAddress = emailAddress,
                    phoneNumber = phoneNumber,
                    pidm = pidm,
                    standardEmailPhotoUrl = standardEmailPhotoUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (which applies the defaults from
            // Kotlin), using a cached constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MentorResponse> = this.constructorRef ?:
                    MentorResponse::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, OfficeHours::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared property order, then mask0 so the constructor
            // substitutes the default for each still-set bit, then null for the marker parameter,
            // which only distinguishes this constructor's signature.
            return localConstructor.newInstance(
                lastName,
                courseCode,
                salesforceId,
                bio,
                officeHours,
                type,
                courseTitle,
                mentorPhotoURLLastUpdated,
                firstName,
                photoUrl,
                fullEmailPhotoUrl,
                emailAddress,
                phoneNumber,
                pidm,
                standardEmailPhotoUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MentorResponse?) {
        // The adapter only handles a non-null object; null support comes from the nullSafe
        // wrapper, which intercepts null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, even for null properties; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value_.courseCode)
        writer.name("salesforceId")
        nullableStringAdapter.toJson(writer, value_.salesforceId)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("officeHours")
        nullableOfficeHoursAdapter.toJson(writer, value_.officeHours)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("courseTitle")
        nullableStringAdapter.toJson(writer, value_.courseTitle)
        writer.name("mentorPhotoURLLastUpdated")
        nullableStringAdapter.toJson(writer, value_.mentorPhotoURLLastUpdated)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("photoUrl")
        nullableStringAdapter.toJson(writer, value_.photoUrl)
        writer.name("fullEmailPhotoUrl")
        nullableStringAdapter.toJson(writer, value_.fullEmailPhotoUrl)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value_.pidm)
        writer.name("standardEmailPhotoUrl")
        nullableStringAdapter.toJson(writer, value_.standardEmailPhotoUrl)
        writer.endObject()
    }
}
