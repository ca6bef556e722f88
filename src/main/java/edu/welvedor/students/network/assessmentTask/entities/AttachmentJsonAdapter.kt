/*
 * Converts Attachment to and from a JSON object keyed by its twelve property names. fromJson reads
 * each value through a per-type delegate adapter and records in a bit mask which keys were seen.
 * When all twelve appeared it calls the public constructor; otherwise it uses a cached reflective
 * constructor so Kotlin's declared defaults fill the missing properties. toJson writes all twelve
 * keys in a fixed order. The cached constructor reference is the only state kept between calls.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachment>() {
    /**
     * The positions here are the indexes selectName returns, so each branch of fromJson and each
     * mask bit (1 shl index) depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId",
            "createdAt", "isUrl", "mimeType", "modifiedAt", "newUrl", "originalityErrors",
            "size", "studentId", "submissionId", "title", "url")

    /**
     * Shared by attachmentId, size and submissionId; the boxed Int class lets a JSON null come
     * back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "attachmentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "createdAt")

    /**
     * isUrl has no nullable form, so fromJson rejects a JSON null for it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isUrl")

    /**
     * Built from Types.newParameterizedType because the generic List<OriginalityError> type cannot
     * be written as a plain class literal.
     */
    private val nullableListOfOriginalityErrorAdapter:
            JsonAdapter<List<OriginalityError?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            OriginalityError::class.java), emptySet(), "originalityErrors")

    /**
     * Caches the defaults constructor after its first lookup. Concurrent first calls may each look
     * it up, but all of them store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Attachment>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attachment").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachment {
        var attachmentId: Int? = null
        var createdAt: String? = null
        // Starts at false so the reflective call has a value for the primitive boolean slot even
        // when isUrl is absent; its still-set mask bit then makes the default apply.
        var isUrl: Boolean? = false
        var mimeType: String? = null
        var modifiedAt: String? = null
        var newUrl: String? = null
        var originalityErrors: List<OriginalityError?>? = null
        var size: Int? = null
        var studentId: String? = null
        var submissionId: Int? = null
        var title: String? = null
        var url: String? = null
        // All bits start set. A set bit means the property at that index was not read, and each
        // branch below clears its own bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attachmentId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null counts as
                    // present. Repeated keys clear the same bit again, and the last value wins.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    // This throws before the bit is cleared, so a cleared 0x0004 bit means isUrl
                    // holds a non-null value.
                    isUrl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUrl",
                            "isUrl", reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    modifiedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    newUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    originalityErrors = nullableListOfOriginalityErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    studentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    submissionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when the low twelve bits are all clear, i.e. mask0 equals 0xFFFFF000
        // and every key was present. If the JSON held only title and url, just bits 0x0400 and
        // 0x0800 are clear, so the else branch runs.
        return if (mask0 == 0x0FFF.inv()) {
            Attachment(
                attachmentId = attachmentId,
                createdAt = createdAt,
                isUrl = isUrl!!,
                mimeType = mimeType,
                modifiedAt = modifiedAt,
                newUrl = newUrl,
                originalityErrors = originalityErrors,
                size = size,
                studentId = studentId,
                submissionId = submissionId,
                title = title,
                url = url
            )
        } else {
            // Kotlin's defaults constructor takes the twelve values, then the mask naming which
            // parameters get their declared defaults, then a marker argument passed as null.
            val localConstructor: Constructor<Attachment> = this.constructorRef ?:
            Attachment::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                localConstructor.newInstance(
                attachmentId,
                createdAt,
                isUrl,
                mimeType,
                modifiedAt,
                newUrl,
                originalityErrors,
                size,
                studentId,
                submissionId,
                title,
                url,
                mask0,
                null
            )
        }
    }

    /**
     * Emits the keys in the same order as options, and passes each value to the same adapter that
     * reads it.
     */
    override fun toJson(writer: JsonWriter, value_: Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        nullableIntAdapter.toJson(writer, value_.attachmentId)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("isUrl")
        booleanAdapter.toJson(writer, value_.isUrl)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("modifiedAt")
        nullableStringAdapter.toJson(writer, value_.modifiedAt)
        writer.name("newUrl")
        nullableStringAdapter.toJson(writer, value_.newUrl)
        writer.name("originalityErrors")
        nullableListOfOriginalityErrorAdapter.toJson(writer, value_.originalityErrors)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("studentId")
        nullableStringAdapter.toJson(writer, value_.studentId)
        writer.name("submissionId")
        nullableIntAdapter.toJson(writer, value_.submissionId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
