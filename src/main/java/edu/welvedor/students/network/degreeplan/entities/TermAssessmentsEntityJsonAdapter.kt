/*
 * Converts TermAssessmentsEntity to and from a JSON object with Moshi, reading the names id, type,
 * status and title in any order and skipping all others. fromJson clears one bit of mask0 for each
 * name read. It then calls the primary constructor if all four names appeared, or else a cached
 * reflective defaults constructor. toJson writes the four names in a fixed order and rejects a
 * null value.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermAssessmentsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TermAssessmentsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "status",
            "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    @Volatile private var constructorRef: Constructor<TermAssessmentsEntity>? = null

    
    override fun fromJson(reader: JsonReader): TermAssessmentsEntity {
        reader.beginObject()
        // A JSON null still clears its bit, so that property receives null rather than its
        // default.
        var mask0 = -1
        var id: Int? = null
        var type: String? = null
        var status: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has only bits 0 to 3 clear. Example: {"id":5,"title":"x"} clears bits 0 and
        // 3, leaving 0xfffffff6. The defaults constructor then runs with bits 1 and 2 set, so type
        // and status take their default, null.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TermAssessmentsEntity(
                 id = id,
                 type = type,
                 status = status,
                 title = title
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameters are the four property types, a primitive int bitmask and the marker
                // type. The lookup runs only while constructorRef is empty, and the next line
                // caches the result.
                constructorRef = TermAssessmentsEntity::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(id, type, status, title, mask0, null)
        }
    }

    
    override fun toJson(writer: JsonWriter, value_: TermAssessmentsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }


    
    override fun toString(): String {
        // The capacity 43 is the label's length: 20 prefix characters, two parentheses and 21 for
        // the class name.
        return buildString(43) {
            append("GeneratedJsonAdapter(TermAssessmentsEntity)")
        }
    }
}
