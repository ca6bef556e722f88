/*
 * Converts JSON objects to Document values and back with Moshi. fromJson walks the object once,
 * routing each known key through options to one of three shared adapters and clearing that key's
 * bit in mask0. Afterwards the mask selects the primary constructor when all ten keys were seen,
 * or the cached default-argument constructor otherwise. isUrl is the one non-nullable property, so
 * only it rejects JSON null. toJson writes the ten properties in the order of options.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
    /**
     * Order fixes each key's selectName index, which is also its when branch and mask bit:
     * attachmentId is bit 0 and url bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId",
            "createdAt",
            "isUrl",
            "mimeType",
            "modifiedAt",
            "newUrl",
            "size",
            "taskId",
            "title",
            "url")

    /**
     * Serves attachmentId, size and taskId; the name argument is only a label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "attachmentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isUrl")

    /**
     * Found once and reused; it stays unset until some call lacks at least one key.
     */
    @Volatile
    private var constructorRef: Constructor<Document>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Document)"

    override fun fromJson(reader: JsonReader): Document {
        var attachmentId: Int? = null
        var createdAt: String? = null
        // Placeholder only: if isUrl is absent its bit stays set and the constructor's default is
        // used instead of this value.
        var isUrl: Boolean = false
        var mimeType: String? = null
        var modifiedAt: String? = null
        var newUrl: String? = null
        var size: Int? = null
        var taskId: Int? = null
        var title: String? = null
        var url: String? = null
        // All bits start set; each key read clears one, and a repeated key overwrites its value
        // while its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their whole values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attachmentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // isUrl cannot hold null, so a JSON null raises a JsonDataException naming the
                    // field and reader path instead of being stored.
                    isUrl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUrl", "isUrl", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    modifiedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    newUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // All ten fields were read: no defaults needed, use the primary constructor
        return if (mask0 == 0xfffffc00.toInt()) {
            Document(
                    attachmentId = attachmentId,
                    createdAt = createdAt,
                    isUrl = isUrl,
                    mimeType = mimeType,
                    modifiedAt = modifiedAt,
                    newUrl = newUrl,
                    size = size,
                    taskId = taskId,
                    title = title,
                    url = url
            )
        } else {
            // Example: only attachmentId, isUrl and url given leaves mask0 at 0xfffffdfa; the set
            // bits 1 and 3 to 8 tell the Kotlin synthetic constructor to use Document's defaults
            // for those seven properties, and the trailing null fills its marker parameter.
            val localConstructor: Constructor<Document> = this.constructorRef ?:
            Document::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the parameter order of the lookup above: ten properties, then the
            // mask, then the marker.
            localConstructor.newInstance(
                    attachmentId,
                    createdAt,
                    isUrl,
                    mimeType,
                    modifiedAt,
                    newUrl,
                    size,
                    taskId,
                    title,
                    url,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten properties are written every time; null ones appear only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("attachmentId")
        nullableIntAdapter.toJson(writer, value_.attachmentId)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("isUrl")
        // isUrl is always written as a boolean, never null.
        booleanAdapter.toJson(writer, value_.isUrl)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("modifiedAt")
        nullableStringAdapter.toJson(writer, value_.modifiedAt)
        writer.name("newUrl")
        nullableStringAdapter.toJson(writer, value_.newUrl)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
