/*
 * Converts AnnouncementListItem to and from JSON with Moshi. fromJson matches each key against a
 * fixed name table and clears one bit in mask0 for each of the six properties it reads. It then
 * builds the object directly, or through the Kotlin defaults constructor when some keys were
 * absent. toJson writes all six names in a fixed order. The defaults constructor is looked up the
 * first time it is needed and is kept in constructorRef for later parses.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnnouncementListItemJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementListItem>() {

    /**
     * Option indexes 0 to 5 follow this name order, and the when branches in fromJson depend on
     * that order. Reordering one without the other would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("viewedByStudent",
        "announcementDate", "id", "viewRecordId", "announcement", "expirationDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "viewedByStudent")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "announcementDate")

    override fun fromJson(reader: JsonReader): AnnouncementListItem {
        var viewedByStudent: Boolean? = null
        var announcementDate: String? = null
        var id: String? = null
        var viewRecordId: String? = null
        var announcement: String? = null
        var expirationDate: String? = null
        // Starts with every bit set, and bit i is cleared when the key for constructor parameter i
        // is read. A bit that is still set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. selectName returns -1
            // for any name that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    viewedByStudent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    announcementDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    viewRecordId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    announcement = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This is true only when bits 0 to 5 are all cleared, which means every key was present.
        // For example, a payload lacking only id leaves bit 2 set, so mask0 is 0xffffffc4 and the
        // reflective path runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AnnouncementListItem(viewedByStudent, announcementDate, id, viewRecordId, announcement,
                expirationDate)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AnnouncementListItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter. mask0 is passed as the bitmask, so
            // properties whose keys were absent receive their declared defaults.
            localConstructor.newInstance(viewedByStudent, announcementDate, id, viewRecordId,
                announcement, expirationDate, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: AnnouncementListItem?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("viewedByStudent")
        nullableBooleanAdapter.toJson(writer, value_.viewedByStudent)

        writer.name("announcementDate")
        nullableStringAdapter.toJson(writer, value_.announcementDate)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("viewRecordId")
        nullableStringAdapter.toJson(writer, value_.viewRecordId)

        writer.name("announcement")
        nullableStringAdapter.toJson(writer, value_.announcement)

        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)

        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to other threads. Concurrent
     * first lookups may each resolve it, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AnnouncementListItem>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AnnouncementListItem").append(')')
    }
}
