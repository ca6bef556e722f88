/*
 * Converts MobileRating to and from a JSON object for Moshi. fromJson walks the object's keys and
 * matches each one to an index in the options table. It decodes the value with one of two shared
 * delegate adapters and clears that field's bit in a mask. After the object ends, the mask decides
 * between the plain constructor and a cached synthetic defaults constructor. toJson writes the
 * same ten keys in the same order through the same delegates.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import edu.welvedor.students.network.courseofstudy.entities.MobileRating.RATING
import java.lang.reflect.Constructor

class MobileRatingJsonAdapter(moshi: Moshi) : JsonAdapter<MobileRating>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on that order: 0 is iosTabletRating and 9 is itemId. Reordering the list means moving
     * the branches and their mask bits with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iosTabletRating",
            "linkUrl", "courseVersionId", "iosPhoneRating", "androidTabletRating", "studyPlanId",
            "androidPhoneRating", "providerName", "providerId", "itemId")
    /**
     * A single delegate serves all four RATING properties.
     */
    private val nullableRATINGAdapter: JsonAdapter<MobileRating.RATING?> =
            moshi.adapter(MobileRating.RATING::class.java, emptySet(), "iosTabletRating")
    /**
     * A single delegate serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "linkUrl")

    /**
     * The constructor is looked up only when first needed and then reused; if two threads race,
     * the lookup simply runs twice and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<MobileRating>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MobileRating").append(')')
    }

    override fun fromJson(reader: JsonReader): MobileRating? {
        // Starts with every bit set, and each key that is read clears bit i for field i. Bits
        // still set tell the defaults constructor which parameters to replace with their defaults.
        // A key present with an explicit JSON null still clears its bit.
        var positionalConstructorMask = -1
        var iosTabletRating: RATING? = null
        var linkUrl: String? = null
        var courseVersionId: String? = null
        var iosPhoneRating: RATING? = null
        var androidTabletRating: RATING? = null
        var studyPlanId: String? = null
        var androidPhoneRating: RATING? = null
        var providerName: String? = null
        var providerId: String? = null
        var itemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader is left at the next key rather
                    // than inside the unknown value.
                    reader.skipValue()
                }
                0 -> {
                    iosTabletRating = nullableRATINGAdapter.fromJson(reader)
                    // 0x1.inv() is all ones except bit 0, so the AND clears only this field's bit.
                    positionalConstructorMask = positionalConstructorMask and 0x1.inv()
                }
                1 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x2.inv()
                }
                2 -> {
                    courseVersionId = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x4.inv()
                }
                3 -> {
                    iosPhoneRating = nullableRATINGAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x8.inv()
                }
                4 -> {
                    androidTabletRating = nullableRATINGAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x10.inv()
                }
                5 -> {
                    studyPlanId = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x20.inv()
                }
                6 -> {
                    androidPhoneRating = nullableRATINGAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x40.inv()
                }
                7 -> {
                    providerName = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x80.inv()
                }
                8 -> {
                    providerId = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x100.inv()
                }
                9 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    positionalConstructorMask = positionalConstructorMask and 0x200.inv()
                }
            }
        }
        // Consumes the closing brace, so a caller's reader continues after this object.
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which means all ten keys were seen. With
        // only linkUrl (bit 1) and itemId (bit 9) present, the mask is 0xfffffdfd, so it does not
        // match and the reflective path fills the other eight fields with their defaults.
        return if (positionalConstructorMask == 0xfffffc00.toInt()) {
            // Every field was present, so the constructor can be called directly.
            MobileRating(iosTabletRating = iosTabletRating, linkUrl = linkUrl, courseVersionId =
            courseVersionId, iosPhoneRating = iosPhoneRating, androidTabletRating =
            androidTabletRating, studyPlanId = studyPlanId, androidPhoneRating =
            androidPhoneRating, providerName = providerName, providerId = providerId, itemId =
            itemId)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MobileRating> = this.constructorRef ?:
            MobileRating::class.java.getDeclaredConstructor(RATING::class.java, String::class.java,
                    String::class.java, RATING::class.java, RATING::class.java, String::class.java,
                    RATING::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments must follow the getDeclaredConstructor signature: the ten values in
            // declaration order, then the mask, then null in the marker slot.
            localConstructor.newInstance(
                    iosTabletRating,
                    linkUrl,
                    courseVersionId,
                    iosPhoneRating,
                    androidTabletRating,
                    studyPlanId,
                    androidPhoneRating,
                    providerName,
                    providerId,
                    itemId,
                    positionalConstructorMask,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // A null property still goes through its delegate to the writer, and the writer's
        // serializeNulls setting decides whether that key appears in the output.
        writer.beginObject()
        writer.name("iosTabletRating")
        nullableRATINGAdapter.toJson(writer, value_.iosTabletRating)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.name("courseVersionId")
        nullableStringAdapter.toJson(writer, value_.courseVersionId)
        writer.name("iosPhoneRating")
        nullableRATINGAdapter.toJson(writer, value_.iosPhoneRating)
        writer.name("androidTabletRating")
        nullableRATINGAdapter.toJson(writer, value_.androidTabletRating)
        writer.name("studyPlanId")
        nullableStringAdapter.toJson(writer, value_.studyPlanId)
        writer.name("androidPhoneRating")
        nullableRATINGAdapter.toJson(writer, value_.androidPhoneRating)
        writer.name("providerName")
        nullableStringAdapter.toJson(writer, value_.providerName)
        writer.name("providerId")
        nullableStringAdapter.toJson(writer, value_.providerId)
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.endObject()
    }
}
