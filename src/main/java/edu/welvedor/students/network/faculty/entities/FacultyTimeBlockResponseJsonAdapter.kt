/*
 * Converts JSON objects to and from FacultyTimeBlockResponse through four named keys, handing each
 * value to a Moshi adapter built once in the constructor. fromJson records which keys appeared in
 * a bitmask. When any key is missing, it calls the Kotlin defaults constructor through reflection
 * so the data class's own defaults apply. toJson writes every property back under the same wire
 * names.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [FacultyTimeBlockResponse].
 */
class FacultyTimeBlockResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacultyTimeBlockResponse>() {

    /**
     * selectName returns the position in this list, so indices 0 to 3 must stay aligned with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appointmentSlotTime",
            "lengthinMin",
            "resourceExternalIds",
            "slotStatus"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appointmentSlotTime")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lengthInMin")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "resourceExternalIds"
        )

    /**
     * Caches the reflective defaults constructor after its first lookup; Volatile makes the cached
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FacultyTimeBlockResponse>? = null

    override fun fromJson(reader: JsonReader): FacultyTimeBlockResponse {
        reader.beginObject()
        var appointmentSlotTime: String? = null
        var lengthInMin: Int = 0
        var resourceExternalIds: List<String>? = null
        var slotStatus: String? = null
        // Every bit starts set, meaning "use the default". Each recognised key clears its own bit,
        // from bit 0 for appointmentSlotTime up to bit 3 for slotStatus.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appointmentSlotTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for the Int field throws through Util.unexpectedNull, naming
                    // both the Kotlin property and the JSON key.
                    lengthInMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lengthInMin",
                        "lengthinMin",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The list is non-null in the data class, so a JSON null here is rejected
                    // rather than stored.
                    resourceExternalIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "resourceExternalIds",
                            "resourceExternalIds",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    slotStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared, the mask is 0xFFFFFFF0. If only slotStatus is missing, bit 3
        // stays set, the mask is 0xFFFFFFF8, and the else branch runs.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // Every field was present, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            FacultyTimeBlockResponse(
                appointmentSlotTime = appointmentSlotTime,
                lengthInMin = lengthInMin,
                resourceExternalIds = resourceExternalIds!!,
                slotStatus = slotStatus
            )
        } else {
            // Some fields were absent; the synthetic defaults constructor fills them in
            // according to the mask.
            val localConstructor: Constructor<FacultyTimeBlockResponse> = this.constructorRef ?:
            FacultyTimeBlockResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set mask bits tell the synthetic constructor to use defaults, so an absent
            // resourceExternalIds passed as null becomes emptyList(). The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                appointmentSlotTime,
                lengthInMin,
                resourceExternalIds,
                slotStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FacultyTimeBlockResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are always written; null strings go through the nullable adapter, so the
        // writer's null settings decide whether they appear.
        writer.run {
            name("appointmentSlotTime")
            nullableStringAdapter.toJson(this, value.appointmentSlotTime)

            name("lengthinMin")
            intAdapter.toJson(this, value.lengthInMin)

            name("resourceExternalIds")
            listOfStringAdapter.toJson(this, value.resourceExternalIds)

            name("slotStatus")
            nullableStringAdapter.toJson(this, value.slotStatus)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FacultyTimeBlockResponse)"
}
