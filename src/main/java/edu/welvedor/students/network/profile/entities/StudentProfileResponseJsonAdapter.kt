/*
 * Converts a student profile between a JSON object and StudentProfileResponse with Moshi, mapping
 * 29 keys to nullable String or Boolean properties. Reading walks the object once. It matches each
 * key by its index in options, stores the value in a local and clears that index's bit in an Int
 * mask. After the object closes, the mask picks either the plain constructor (every key seen) or a
 * reflective call to the constructor that fills in defaults for unseen keys, which is looked up
 * once and kept in constructorRef. Writing emits the same keys in the same order, so output read
 * back lands in the same properties.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentProfileResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<StudentProfileResponse>() {
    /**
     * Key positions matter: selectName returns the index into this list, and each index is both
     * the when branch and the mask bit used in fromJson, so reordering or inserting a key means
     * renumbering both. The first key is "username", which is read into and written from the
     * userName property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username",
            "pidm",
            "studentId",
            "firstName",
            "middleName",
            "lastName",
            "primaryPhone",
            "streetLine1",
            "streetLine2",
            "city",
            "state",
            "zipCode",
            "country",
            "degreeCode",
            "degreeName",
            "studentStatus",
            "personType",
            "lastCareStage",
            "mobilePhone",
            "preferredEmail",
            "isEnrolledInEwb",
            "program",
            "preferredName",
            "gradYear",
            "timezone",
            "wguEmail",
            "isMilitary",
            "aboutMe",
            "college")

    /**
     * One String? adapter, resolved from Moshi once when this adapter is built, serves all 27
     * string keys; a JSON null comes back as null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "userName")

    /**
     * Uses the boxed Boolean type so that a JSON null can be read; shared by the two Boolean?
     * keys, isEnrolledInEwb and isMilitary.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            setOf(), "isEnrolledInEwb")

    @Volatile
    private var constructorRef: Constructor<StudentProfileResponse>? = null

    /**
     * Produces GeneratedJsonAdapter(StudentProfileResponse); the capacity 44 is exactly that
     * string's length (21 + 22 + 1 characters).
     */
    override fun toString(): String {
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(").append("StudentProfileResponse").append(')')
                .toString()
    }

    /**
     * The reader must be at the start of an object, since beginObject throws otherwise. A key that
     * is present but holds null still clears its bit, so null is passed explicitly and the
     * property's default is not used. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StudentProfileResponse {
        var userName: String? = null
        var pidm: String? = null
        var studentId: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var primaryPhone: String? = null
        var streetLine1: String? = null
        var streetLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var country: String? = null
        var degreeCode: String? = null
        var degreeName: String? = null
        var studentStatus: String? = null
        var personType: String? = null
        var lastCareStage: String? = null
        var mobilePhone: String? = null
        var preferredEmail: String? = null
        var isEnrolledInEwb: Boolean? = null
        var program: String? = null
        var preferredName: String? = null
        var gradYear: String? = null
        var timezone: String? = null
        var wguEmail: String? = null
        var isMilitary: Boolean? = null
        var aboutMe: String? = null
        var college: String? = null
        // All 32 bits start set, and each key read clears bit n for options index n (0x1 for
        // username up to 0x10000000 for college). A bit still set at the end means that key never
        // appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which falls to the last branch.
            when (reader.selectName(options)) {
                0 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1).inv()
                }
                1 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }
                2 -> {
                    studentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8).inv()
                }
                4 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10).inv()
                }
                5 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20).inv()
                }
                6 -> {
                    primaryPhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40).inv()
                }
                7 -> {
                    streetLine1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x80).inv()
                }
                8 -> {
                    streetLine2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x100).inv()
                }
                9 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200).inv()
                }
                10 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400).inv()
                }
                11 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x800).inv()
                }
                12 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1000).inv()
                }
                13 -> {
                    degreeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2000).inv()
                }
                14 -> {
                    degreeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x4000).inv()
                }
                15 -> {
                    studentStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8000).inv()
                }
                16 -> {
                    personType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10000).inv()
                }
                17 -> {
                    lastCareStage = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20000).inv()
                }
                18 -> {
                    mobilePhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40000).inv()
                }
                19 -> {
                    preferredEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x80000).inv()
                }
                20 -> {
                    // A JSON true, false or null becomes true, false or null here.
                    isEnrolledInEwb = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x100000).inv()
                }
                21 -> {
                    program = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200000).inv()
                }
                22 -> {
                    preferredName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x400000).inv()
                }
                23 -> {
                    gradYear = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x800000).inv()
                }
                24 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1000000).inv()
                }
                25 -> {
                    wguEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2000000).inv()
                }
                26 -> {
                    isMilitary = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x4000000).inv()
                }
                27 -> {
                    aboutMe = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8000000).inv()
                }
                28 -> {
                    college = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10000000).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue after skipName discards the whole value of the unknown key, nested
                    // objects or arrays included, so the next turn of the loop starts at a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the result is built, leaving the reader after this
        // object for whatever reads next.
        reader.endObject()
        // Only bits 0–28 belong to properties, so when every key was present the mask holds just
        // the three unused high bits, 0xE0000000. Example: if the JSON held only username and
        // pidm, mask is -1 and ~0x3 = 0xFFFFFFFC, which differs, so the else branch runs and the
        // other 27 properties take their defaults.
        return if (mask == 0xe0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StudentProfileResponse(
                    userName = userName,
                    pidm = pidm,
                    studentId = studentId,
                    firstName = firstName,
                    middleName = middleName,
                    lastName = lastName,
                    primaryPhone = primaryPhone,
                    streetLine1 = streetLine1,
                    streetLine2 = streetLine2,
                    city = city,
                    state = state,
                    zipCode = zipCode,
                    country = country,
                    degreeCode = degreeCode,
                    degreeName = degreeName,
                    studentStatus = studentStatus,
                    personType = personType,
                    lastCareStage = lastCareStage,
                    mobilePhone = mobilePhone,
                    preferredEmail = preferredEmail,
                    isEnrolledInEwb = isEnrolledInEwb,
                    program = program,
                    preferredName = preferredName,
                    gradYear = gradYear,
                    timezone = timezone,
                    wguEmail = wguEmail,
                    isMilitary = isMilitary,
                    aboutMe = aboutMe,
                    college = college)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StudentProfileResponse> =
                    this.constructorRef ?: StudentProfileResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask, whose set bits
            // tell Kotlin's defaults constructor which properties take their declared defaults,
            // then null for the marker parameter. For keys never seen, the locals are still null
            // and the constructor ignores them in those positions. The type list above must match
            // this order exactly, with Boolean as the boxed type; 29 properties fit in this single
            // Int mask, which has room for 32.
            localConstructor.newInstance(
                    userName,
                    pidm,
                    studentId,
                    firstName,
                    middleName,
                    lastName,
                    primaryPhone,
                    streetLine1,
                    streetLine2,
                    city,
                    state,
                    zipCode,
                    country,
                    degreeCode,
                    degreeName,
                    studentStatus,
                    personType,
                    lastCareStage,
                    mobilePhone,
                    preferredEmail,
                    isEnrolledInEwb,
                    program,
                    preferredName,
                    gradYear,
                    timezone,
                    wguEmail,
                    isMilitary,
                    aboutMe,
                    college,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property under the key fromJson reads it from, in options order. A null value
     * throws, so callers needing null support wrap this adapter with nullSafe(). A property that
     * is null goes to the nullable adapter, and Moshi's writer then leaves out that key unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: StudentProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value.pidm)
        writer.name("studentId")
        nullableStringAdapter.toJson(writer, value.studentId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("primaryPhone")
        nullableStringAdapter.toJson(writer, value.primaryPhone)
        writer.name("streetLine1")
        nullableStringAdapter.toJson(writer, value.streetLine1)
        writer.name("streetLine2")
        nullableStringAdapter.toJson(writer, value.streetLine2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("degreeCode")
        nullableStringAdapter.toJson(writer, value.degreeCode)
        writer.name("degreeName")
        nullableStringAdapter.toJson(writer, value.degreeName)
        writer.name("studentStatus")
        nullableStringAdapter.toJson(writer, value.studentStatus)
        writer.name("personType")
        nullableStringAdapter.toJson(writer, value.personType)
        writer.name("lastCareStage")
        nullableStringAdapter.toJson(writer, value.lastCareStage)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value.mobilePhone)
        writer.name("preferredEmail")
        nullableStringAdapter.toJson(writer, value.preferredEmail)
        writer.name("isEnrolledInEwb")
        nullableBooleanAdapter.toJson(writer, value.isEnrolledInEwb)
        writer.name("program")
        nullableStringAdapter.toJson(writer, value.program)
        writer.name("preferredName")
        nullableStringAdapter.toJson(writer, value.preferredName)
        writer.name("gradYear")
        nullableStringAdapter.toJson(writer, value.gradYear)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("wguEmail")
        nullableStringAdapter.toJson(writer, value.wguEmail)
        writer.name("isMilitary")
        nullableBooleanAdapter.toJson(writer, value.isMilitary)
        writer.name("aboutMe")
        nullableStringAdapter.toJson(writer, value.aboutMe)
        writer.name("college")
        nullableStringAdapter.toJson(writer, value.college)
        writer.endObject()
    }
}
