/*
 * Converts AnnouncementAsReadRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches keys against a prebuilt options table and records in a bit mask which fields
 * were present. It then calls either the primary constructor or, when a field was missing, the
 * default-argument constructor found by reflection and cached in constructorRef. toJson always
 * writes the viewedStatus name and passes the value to the nullable Boolean adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnnouncementAsReadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnouncementAsReadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewedStatus")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "viewedStatus")

    @Volatile
    private var constructorRef: Constructor<AnnouncementAsReadRequest>? = null

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("AnnouncementAsReadRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): AnnouncementAsReadRequest {
        var viewedStatus: Boolean? = null
        // Every bit starts set; reading viewedStatus clears bit 0, so -1 becomes -2 (0xfffffffe).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    viewedStatus = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys outside the options table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when viewedStatus was read; if the key was absent, the mask
        // stays -1 and the default-argument constructor supplies the declared default.
        if (mask == 0xfffffffe.toInt()) {
            return AnnouncementAsReadRequest(
                viewedStatus = viewedStatus,
            )
        } else {
            val localConstructor: Constructor<AnnouncementAsReadRequest> = this.constructorRef ?:
            AnnouncementAsReadRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(viewedStatus, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnnouncementAsReadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewedStatus")
        nullableBooleanAdapter.toJson(writer, value_.viewedStatus)
        writer.endObject()
    }
}
