/*
 * Converts TipListItem to and from JSON through Moshi using a single nullable string adapter for
 * all three fields. fromJson clears one bit of a mask for each known key it reads. If every key
 * appeared, it calls the constructor directly. Otherwise it passes the mask to the synthetic
 * default-argument constructor, found by reflection on first use and cached, so absent keys get
 * their declared defaults. toJson throws on a null item and otherwise writes tip, id and
 * expirationDate in that order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipListItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TipListItem>() {
    /**
     * The indexes 0 tip, 1 id and 2 expirationDate are what the when branches and mask bits in
     * fromJson correspond to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tip", "id", "expirationDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tip")

    @Volatile
    private var constructorRef: Constructor<TipListItem>? = null

    /**
     * The capacity 33 is 21 prefix characters, 11 for TipListItem and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("TipListItem").append(')')
        }

    override fun fromJson(reader: JsonReader): TipListItem {
        var tip: String? = null
        var id: String? = null
        var expirationDate: String? = null
        // All bits start set; reading tip, id or expirationDate clears bit 0, 1 or 2, and bits
        // left set select defaults in the reflective call.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared. Example: a JSON object with only tip and id gives
        // -1 and ~1 and ~2 = -4, leaving bit 2 set and taking the constructor path below.
        return if (mask0 == -8) {
            TipListItem(
                    tip = tip,
                    id = id,
                    expirationDate = expirationDate
            )
        } else {
            // The parameter types are the three strings, then the mask int and the
            // default-constructor marker, which is why five arguments follow with a null marker.
            val localConstructor: Constructor<TipListItem> = this.constructorRef ?:
            TipListItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With mask -4 from the example above, expirationDate is replaced by its default null
            // regardless of the value passed here.
            localConstructor.newInstance(
                    tip,
                    id,
                    expirationDate,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TipListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always emitted even when their values are null, so a round trip keeps the same
        // key set.
        writer.name("tip")
        nullableStringAdapter.toJson(writer, value_.tip)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
