/*
 * Converts StudentPrivacy objects to and from JSON objects through Moshi. Each object has one
 * nullable pidm string and 21 boolean visibility flags. Reading matches each key against a fixed
 * name table by index and records in a bitmask which keys were seen. If all 22 keys were seen it
 * calls the regular constructor; otherwise it calls a cached reflective constructor that lets
 * absent parameters take their declared defaults. Writing always emits all 22 keys, in the same
 * order as the name table. The only state across calls is the two delegate adapters and the cached
 * constructor.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentPrivacyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentPrivacy>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and each
     * index also picks one bit of mask0. Reordering, inserting or removing a name therefore shifts
     * every when branch and bit after it, so all three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pidm",
            "gradYearPublic", "addressPublic", "zipcodePublic", "countryPublic",
            "preferredEmailPublic", "socialLinksPublic", "currentCoursesPublic",
            "militaryPublic", "aboutMePublic", "collegePublic", "statusPublic",
            "primaryPhonePublic", "mobilePhonePublic", "programPublic",
            "preferredNamePublic", "namePublic", "cityPublic", "statePublic",
            "wguEmailPublic", "timezonePublic", "directorySearchPublic")

    /**
     * Only pidm uses this adapter, and it allows JSON null. The trailing name is used by Moshi
     * only to label a failed adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pidm")

    /**
     * This one adapter is shared by all 21 flag keys, even though its lookup is labelled with the
     * first flag's name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isGradYearPublic")

    /**
     * Caches the reflective constructor after the first lookup. Volatile makes a stored reference
     * visible to other threads. Concurrent first calls may each do the lookup, and whichever
     * result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<StudentPrivacy>? = null

    /**
     * Consumes exactly one JSON object from the reader. On a null flag value it throws from
     * Util.unexpectedNull, and any error from the reader or the delegate adapters propagates.
     */
    override fun fromJson(reader: JsonReader): StudentPrivacy {
        var pidm: String? = null
        // The flags start as false rather than null. That way the non-null assertions in the
        // direct path cannot fail. The reflective path also gets a value it can unbox into each
        // primitive boolean parameter, even for keys that never appeared.
        var isGradYearPublic: Boolean? = false
        var isAddressPublic: Boolean? = false
        var isZipcodePublic: Boolean? = false
        var isCountryPublic: Boolean? = false
        var isPreferredEmailPublic: Boolean? = false
        var isSocialLinksPublic: Boolean? = false
        var isCurrentCoursesPublic: Boolean? = false
        var isMilitaryPublic: Boolean? = false
        var isAboutMePublic: Boolean? = false
        var isCollegePublic: Boolean? = false
        var isStatusPublic: Boolean? = false
        var isPrimaryPhonePublic: Boolean? = false
        var isMobilePhonePublic: Boolean? = false
        var isProgramPublic: Boolean? = false
        var isPreferredNamePublic: Boolean? = false
        var isNamePublic: Boolean? = false
        var isCityPublic: Boolean? = false
        var isStatePublic: Boolean? = false
        var isWguEmailPublic: Boolean? = false
        var isTimezonePublic: Boolean? = false
        var isDirectorySearchPublic: Boolean? = false
        // Starts with every bit set. Reading key index n clears bit n, so any bit still set among
        // the low 22 marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and stored as a null pidm. A repeated key
                    // overwrites the earlier value, and clearing its bit again has no further
                    // effect.
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Only pidm may be null. A JSON null for any flag aborts the read, and the
                    // error names both the Kotlin property and the JSON key.
                    isGradYearPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isGradYearPublic", "gradYearPublic", reader
                    )
                    // Index 1 clears bit 1, which is 0x2. Each later branch follows the same
                    // pattern, with the mask equal to 1 shifted left by its index.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isAddressPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAddressPublic", "addressPublic", reader
                    )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isZipcodePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isZipcodePublic", "zipcodePublic", reader
                    )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isCountryPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCountryPublic", "countryPublic", reader
                    )
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    isPreferredEmailPublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPreferredEmailPublic", "preferredEmailPublic", reader
                        )
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    isSocialLinksPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSocialLinksPublic", "socialLinksPublic", reader
                    )
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    isCurrentCoursesPublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCurrentCoursesPublic", "currentCoursesPublic", reader
                        )
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    isMilitaryPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMilitaryPublic", "militaryPublic", reader
                    )
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    isAboutMePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAboutMePublic", "aboutMePublic", reader
                    )
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    isCollegePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCollegePublic", "collegePublic", reader
                    )
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    isStatusPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isStatusPublic", "statusPublic", reader
                    )
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isPrimaryPhonePublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPrimaryPhonePublic", "primaryPhonePublic", reader
                        )
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    isMobilePhonePublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isMobilePhonePublic", "mobilePhonePublic", reader
                        )
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isProgramPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isProgramPublic", "programPublic", reader
                    )
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isPreferredNamePublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPreferredNamePublic", "preferredNamePublic", reader
                        )
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    isNamePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNamePublic", "namePublic", reader
                    )
                    // Index 16 clears 0x10000, which is 1 shl 16.
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    isCityPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCityPublic", "cityPublic", reader
                    )
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    isStatePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isStatePublic", "statePublic", reader
                    )
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    isWguEmailPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isWguEmailPublic", "wguEmailPublic", reader
                    )
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    isTimezonePublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTimezonePublic", "timezonePublic", reader
                    )
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    isDirectorySearchPublic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDirectorySearchPublic", "directorySearchPublic", reader
                        )
                    // Index 21 is the last name and clears 0x200000, the highest bit inside the
                    // 22-bit window 0x003fffff that the completeness check below tests.
                    mask0 = mask0 and 0x00200000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as a whole, so an unknown key holding a nested object
                    // or array is discarded without affecting the keys that follow it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals the inverse of 0x003fffff only when all 22 low bits were cleared,
        // meaning every key was read at least once. For example, JSON with only pidm and
        // cityPublic clears bits 0 and 17. The other 20 bits stay set, so the comparison fails and
        // the else branch fills those 20 parameters with defaults.
        if (mask0 == 0x003fffff.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StudentPrivacy(
                pidm = pidm,
                isGradYearPublic = isGradYearPublic!!,
                isAddressPublic = isAddressPublic!!,
                isZipcodePublic = isZipcodePublic!!,
                isCountryPublic = isCountryPublic!!,
                isPreferredEmailPublic = isPreferredEmailPublic!!,
                isSocialLinksPublic = isSocialLinksPublic!!,
                isCurrentCoursesPublic = isCurrentCoursesPublic!!,
                isMilitaryPublic = isMilitaryPublic!!,
                isAboutMePublic = isAboutMePublic!!,
                isCollegePublic = isCollegePublic!!,
                isStatusPublic = isStatusPublic!!,
                isPrimaryPhonePublic = isPrimaryPhonePublic!!,
                isMobilePhonePublic = isMobilePhonePublic!!,
                isProgramPublic = isProgramPublic!!,
                isPreferredNamePublic = isPreferredNamePublic!!,
                isNamePublic = isNamePublic!!,
                isCityPublic = isCityPublic!!,
                isStatePublic = isStatePublic!!,
                isWguEmailPublic = isWguEmailPublic!!,
                isTimezonePublic = isTimezonePublic!!,
                isDirectorySearchPublic = isDirectorySearchPublic!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor; bits still set in mask0 mark parameters that take their defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: StudentPrivacy::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The arguments must follow the parameter types passed to getDeclaredConstructor: 22
            // values, then mask0 as the Int, then null for the marker slot. For a parameter whose
            // bit is still set, the false placeholder is passed but the default value is used in
            // its place.
            return localConstructor.newInstance(
                pidm,
                isGradYearPublic,
                isAddressPublic,
                isZipcodePublic,
                isCountryPublic,
                isPreferredEmailPublic,
                isSocialLinksPublic,
                isCurrentCoursesPublic,
                isMilitaryPublic,
                isAboutMePublic,
                isCollegePublic,
                isStatusPublic,
                isPrimaryPhonePublic,
                isMobilePhonePublic,
                isProgramPublic,
                isPreferredNamePublic,
                isNamePublic,
                isCityPublic,
                isStatePublic,
                isWguEmailPublic,
                isTimezonePublic,
                isDirectorySearchPublic,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here rather than written as JSON null. Callers that need nulls must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: StudentPrivacy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, even when its value equals its default. So a read of
        // this output always takes the direct constructor path.
        writer.beginObject()
        writer.name("pidm")
        // A null pidm goes through the nullable adapter. Whether the key then appears with null or
        // is left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.pidm)
        writer.name("gradYearPublic")
        booleanAdapter.toJson(writer, value_.isGradYearPublic)
        writer.name("addressPublic")
        booleanAdapter.toJson(writer, value_.isAddressPublic)
        writer.name("zipcodePublic")
        booleanAdapter.toJson(writer, value_.isZipcodePublic)
        writer.name("countryPublic")
        booleanAdapter.toJson(writer, value_.isCountryPublic)
        writer.name("preferredEmailPublic")
        booleanAdapter.toJson(writer, value_.isPreferredEmailPublic)
        writer.name("socialLinksPublic")
        booleanAdapter.toJson(writer, value_.isSocialLinksPublic)
        writer.name("currentCoursesPublic")
        booleanAdapter.toJson(writer, value_.isCurrentCoursesPublic)
        writer.name("militaryPublic")
        booleanAdapter.toJson(writer, value_.isMilitaryPublic)
        writer.name("aboutMePublic")
        booleanAdapter.toJson(writer, value_.isAboutMePublic)
        writer.name("collegePublic")
        booleanAdapter.toJson(writer, value_.isCollegePublic)
        writer.name("statusPublic")
        booleanAdapter.toJson(writer, value_.isStatusPublic)
        writer.name("primaryPhonePublic")
        booleanAdapter.toJson(writer, value_.isPrimaryPhonePublic)
        writer.name("mobilePhonePublic")
        booleanAdapter.toJson(writer, value_.isMobilePhonePublic)
        writer.name("programPublic")
        booleanAdapter.toJson(writer, value_.isProgramPublic)
        writer.name("preferredNamePublic")
        booleanAdapter.toJson(writer, value_.isPreferredNamePublic)
        writer.name("namePublic")
        booleanAdapter.toJson(writer, value_.isNamePublic)
        writer.name("cityPublic")
        booleanAdapter.toJson(writer, value_.isCityPublic)
        writer.name("statePublic")
        booleanAdapter.toJson(writer, value_.isStatePublic)
        writer.name("wguEmailPublic")
        booleanAdapter.toJson(writer, value_.isWguEmailPublic)
        writer.name("timezonePublic")
        booleanAdapter.toJson(writer, value_.isTimezonePublic)
        writer.name("directorySearchPublic")
        booleanAdapter.toJson(writer, value_.isDirectorySearchPublic)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter and its target type, for example in log
     * output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StudentPrivacy)"
    }
}
