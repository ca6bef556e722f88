/*
 * Reads and writes PersonResponse as JSON, converting between a flat object of nineteen named keys
 * and the Kotlin constructor. fromJson works in three steps. It first collects each key into a
 * local variable. It then records in a bit mask which defaulted parameters actually arrived.
 * Finally, it builds the object directly when every defaulted parameter from studentId through
 * isMinor was present, and otherwise through the reflective default-argument constructor, which it
 * caches in constructorRef. toJson writes the same keys back in a fixed order, using the same four
 * delegate adapters that were resolved from the Moshi instance at construction.
 */
package edu.welvedor.students.network.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PersonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonResponse>() {
    /**
     * The index of each name here is what selectName returns, so the numbered branches in fromJson
     * must stay in this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pidm",
            "username",
            "studentId",
            "firstName",
            "middleName",
            "lastName",
            "personType",
            "streetLine1",
            "streetLine2",
            "city",
            "state",
            "zipCode",
            "primaryPhone",
            "mobilePhone",
            "isEmployee",
            "isMinor",
            "emailProvider",
            "personRoleType",
            "preferredEmail",
        )

    /**
     * Backed by the primitive long type. The name passed is only the first property that uses the
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "pidm")

    /**
     * One non-null String adapter serves every required text property, and the username argument
     * only labels the lookup. Null checks for these properties happen at each call site, using
     * Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "username",
        )

    /**
     * Shared by all the optional text properties, so a JSON null for any of them is kept as null
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "studentId",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isEmployee",
        )

    /**
     * Starts empty and is filled the first time the slow path in fromJson runs, then reused.
     * Volatile makes a constructor found on one thread visible to others; at worst, two threads
     * each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<PersonResponse>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("PersonResponse").append(')') }

    /**
     * Returns a new PersonResponse or throws. A missing pidm or username fails with
     * missingProperty, and an explicit null for any non-null property fails with unexpectedNull,
     * both pointing at the reader's path.
     */
    override fun fromJson(reader: JsonReader): PersonResponse? {
        @Suppress("DEPRECATION_ERROR", "DEPRECATION")
        return when {
            else -> {
                var pidm: Long? = null
                var username: String? = null
                var studentId: String? = null
                var firstName: String? = null
                var middleName: String? = null
                var lastName: String? = null
                var personType: String? = null
                var streetLine1: String? = null
                var streetLine2: String? = null
                var city: String? = null
                var state: String? = null
                var zipCode: String? = null
                var primaryPhone: String? = null
                var mobilePhone: String? = null
                // If the key never appears, this false is still passed in the slow path, but bit
                // 14 stays set, so the constructor's own default is used instead.
                var isEmployee: Boolean? = false
                var isMinor: Boolean? = false
                var emailProvider: String? = null
                var personRoleType: String? = null
                var preferredEmail: String? = null
                // All 32 bits start set, and each defaulted parameter clears its own bit, numbered
                // by its position in the constructor, when its key is read. studentId is position
                // 2, so it clears bit 2 (0xFFFFFFFB), and isMinor, at position 15, clears bit 15.
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    // Keys may come in any order. If a key repeats, the later value overwrites the
                    // earlier one, and its mask bit simply stays cleared.
                    when (reader.selectName(options)) {
                        0 ->
                            {
                                pidm = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "pidm",
                                    "pidm",
                                    reader,
                                )
                            }

                        1 ->
                            username =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "username",
                                    "username",
                                    reader,
                                )

                        2 -> {
                            studentId = nullableStringAdapter.fromJson(reader)
                            // Cleared even when the value read is null, since an explicit null
                            // counts as supplied and must not be replaced by the default.
                            mask0 = mask0 and 0xFFFFFFFB.toInt()
                        }

                        3 -> {
                            firstName =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "firstName",
                                    "firstName",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFFF7.toInt()
                        }

                        4 -> {
                            middleName = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xFFFFFFEF.toInt()
                        }

                        5 -> {
                            lastName =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "lastName",
                                    "lastName",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFFDF.toInt()
                        }

                        6 -> {
                            personType =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "personType",
                                    "personType",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFFBF.toInt()
                        }

                        7 -> {
                            streetLine1 =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "streetLine1",
                                    "streetLine1",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFF7F.toInt()
                        }

                        8 -> {
                            streetLine2 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xFFFFFEFF.toInt()
                        }

                        9 -> {
                            city =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "city",
                                    "city",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFDFF.toInt()
                        }

                        10 -> {
                            state =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "state",
                                    "state",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFFBFF.toInt()
                        }

                        11 -> {
                            zipCode =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "zipCode",
                                    "zipCode",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFF7FF.toInt()
                        }

                        12 -> {
                            primaryPhone =
                                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "primaryPhone",
                                    "primaryPhone",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFEFFF.toInt()
                        }

                        13 -> {
                            mobilePhone = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xFFFFDFFF.toInt()
                        }

                        14 -> {
                            isEmployee =
                                booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "isEmployee",
                                    "isEmployee",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFFBFFF.toInt()
                        }

                        15 -> {
                            isMinor =
                                booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "isMinor",
                                    "isMinor",
                                    reader,
                                )
                            mask0 = mask0 and 0xFFFF7FFF.toInt()
                        }

                        // These last three keys leave the mask untouched, so reading them never
                        // changes which construction path is taken.
                        16 -> {
                            emailProvider = nullableStringAdapter.fromJson(reader)
                        }

                        17 -> {
                            personRoleType = nullableStringAdapter.fromJson(reader)
                        }

                        18 -> {
                            preferredEmail = nullableStringAdapter.fromJson(reader)
                        }

                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            // Both the name and its whole value, including nested objects or
                            // arrays, are consumed, so unrecognised keys never break parsing.
                            reader.skipValue()
                        }
                    }
                }
                // Fails if the reader is not at the end of the current object, so trailing content
                // inside it is not silently accepted.
                reader.endObject()
                // This value has bits 0, 1 and 16 to 31 set and bits 2 to 15 cleared, which
                // happens only when all fourteen defaulted keys were read. For example, if
                // middleName alone is missing, bit 4 stays set, the mask is 0xFFFF0013, and the
                // else branch runs.
                if (mask0 == 0xFFFF0003.toInt()) {
                    // Each !! here is reached only when that property's mask bit was cleared,
                    // which means its branch ran and the adapter's null check already passed.
                    @Suppress("UNCHECKED_CAST")
                    PersonResponse(
                        pidm = pidm ?: throw Util.missingProperty("pidm", "pidm", reader),
                        username =
                            username ?: throw Util.missingProperty(
                                "username",
                                "username",
                                reader,
                            ),
                        studentId = studentId,
                        firstName = firstName!!,
                        middleName = middleName,
                        lastName = lastName!!,
                        personType = personType!!,
                        streetLine1 = streetLine1!!,
                        streetLine2 = streetLine2,
                        city = city!!,
                        state = state!!,
                        zipCode = zipCode!!,
                        primaryPhone = primaryPhone!!,
                        mobilePhone = mobilePhone,
                        isEmployee = isEmployee!!,
                        isMinor = isMinor!!,
                        emailProvider = emailProvider,
                        personRoleType = personRoleType,
                        preferredEmail = preferredEmail,
                    )
                } else {
                    // Looks up the synthetic constructor that Kotlin generates for default
                    // arguments. It takes the 19 declared parameter types, then an Int mask and
                    // the DefaultConstructorMarker, so this list must match the PersonResponse
                    // constructor exactly.
                    @Suppress("DEPRECATION")
                    val localConstructorRef =
                        this.constructorRef
                            ?: PersonResponse::class.java.getDeclaredConstructor(
                                Long::class.javaPrimitiveType,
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
                                java.lang.Boolean.TYPE,
                                java.lang.Boolean.TYPE,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also { this.constructorRef = it }
                    // Every parameter whose mask bit is still set gets its declared default in
                    // place of the value passed, so nulls or false for absent keys are never used.
                    // pidm and username are not defaulted, so they must be present here too.
                    @Suppress("DEPRECATED_IDENTITY_EQUALS")
                    localConstructorRef.newInstance(
                        pidm ?: throw Util.missingProperty("pidm", "pidm", reader),
                        username ?: throw Util.missingProperty("username", "username", reader),
                        studentId,
                        firstName,
                        middleName,
                        lastName,
                        personType,
                        streetLine1,
                        streetLine2,
                        city,
                        state,
                        zipCode,
                        primaryPhone,
                        mobilePhone,
                        isEmployee,
                        isMinor,
                        emailProvider,
                        personRoleType,
                        preferredEmail,
                        mask0,
                        /* DefaultConstructorMarker */ null,
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PersonResponse?,
    ) {
        // Null input is rejected rather than written as JSON null, unless the adapter is wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, in the same order as options. Whether the names
        // of null optional values appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("pidm")
        longAdapter.toJson(writer, value_.pidm)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("studentId")
        nullableStringAdapter.toJson(writer, value_.studentId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("personType")
        stringAdapter.toJson(writer, value_.personType)
        writer.name("streetLine1")
        stringAdapter.toJson(writer, value_.streetLine1)
        writer.name("streetLine2")
        nullableStringAdapter.toJson(writer, value_.streetLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("primaryPhone")
        stringAdapter.toJson(writer, value_.primaryPhone)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("isEmployee")
        booleanAdapter.toJson(writer, value_.isEmployee)
        writer.name("isMinor")
        booleanAdapter.toJson(writer, value_.isMinor)
        writer.name("emailProvider")
        nullableStringAdapter.toJson(writer, value_.emailProvider)
        writer.name("personRoleType")
        nullableStringAdapter.toJson(writer, value_.personRoleType)
        writer.name("preferredEmail")
        nullableStringAdapter.toJson(writer, value_.preferredEmail)
        writer.endObject()
    }
}
