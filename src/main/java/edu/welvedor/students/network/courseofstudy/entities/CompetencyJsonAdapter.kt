/*
 * Converts Competency values to and from JSON objects with Moshi. fromJson matches each name
 * against a fixed option list and reads known values with one of two shared adapters. It records
 * the fields it sees in a bit mask. That mask then picks either the plain constructor or a cached
 * default-filling one. toJson writes all six fields back in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Competency>() {
    /**
     * The order here sets the index that selectName returns: 0 for id through 5 for title. The
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "domainId",
        "subDomainId",
        "parentCode",
        "description",
        "title"
    )

    /**
     * This adapter is shared by id, domainId and subDomainId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * This adapter is shared by parentCode, description and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parentCode"
    )

    @Volatile
    private var constructorRef: Constructor<Competency>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Competency)"
    }

    /**
     * Names may come in any order, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Competency {
        var domainId: Int? = null
        var subDomainId: Int? = null
        var parentCode: String? = null
        var description: String? = null
        var title: String? = null

        // Every bit starts set, and each field read clears its own bit (1 for id up to 32 for
        // title). A bit still set means that field was absent.
        var mask = -1
        var id: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so it counts as present and is passed on
                    // as null.
                    mask = mask and 1.inv()
                }

                1 -> {
                    domainId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    subDomainId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    parentCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    /*
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all six fields were seen, only the low six bits are cleared, giving 0xffffffc0, and
        // the primary constructor gets every value.
        return if (mask == 0xffffffc0.toInt()) {
            Competency(
                id = id,
                domainId = domainId,
                subDomainId = subDomainId,
                parentCode = parentCode,
                description = description,
                title = title
            )
        } else {
            // Otherwise the synthetic constructor uses the default for each field whose bit is
            // still set. For example, if only id and title appear, the mask is 0xffffffde, so the
            // other four fields default to null.
            val localConstructor: Constructor<Competency> = this.constructorRef
                ?: Competency::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The trailing null only fills the marker parameter.
            localConstructor.newInstance(
                id,
                domainId,
                subDomainId,
                parentCode,
                description,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Competency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("domainId")
        nullableIntAdapter.toJson(writer, value_.domainId)
        writer.name("subDomainId")
        nullableIntAdapter.toJson(writer, value_.subDomainId)
        writer.name("parentCode")
        nullableStringAdapter.toJson(writer, value_.parentCode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
