/*
 * Converts NotificationSettings to and from JSON for Moshi, reading the four known keys and
 * skipping any others. While reading, a bitmask records which keys appeared. A complete object
 * goes through the normal constructor, and an incomplete one goes through Kotlin's
 * default-argument constructor, which is found by reflection once and then cached. Writing always
 * emits all four keys in a fixed order.
 */
package edu.welvedor.students.network.notificationsSettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettings>() {
    /**
     * The key order fixes the index that selectName returns, and the when branches in fromJson
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "channelSettings")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val channelSettingsAdapter: JsonAdapter<ChannelSettings> =
        moshi.adapter(ChannelSettings::class.java, emptySet(), "channelSettings")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each finds the same constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationSettings>? = null

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("NotificationSettings").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): NotificationSettings {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var channelSettings: ChannelSettings? = null
        // Starts with every bit set; the keys id, title, description and channelSettings clear
        // bits 1, 2, 4 and 8. With all four read, the value is -1 with its low four bits cleared,
        // which is -16. If only title is missing, bit 2 stays set and the value is -14.
        var requiredValues = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, unlike a missing key, and a repeated key
                    // overwrites the earlier value.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    requiredValues = requiredValues and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    requiredValues = requiredValues and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    requiredValues = requiredValues and 4.inv()
                }

                3 -> {
                    channelSettings = channelSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelSettings", "channelSettings",
                            reader)
                    requiredValues = requiredValues and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys were present, so every !! below is non-null.
        return if (requiredValues == -16) {
            NotificationSettings(
                id = id!!,
                title = title!!,
                description = description!!,
                channelSettings = channelSettings!!
            )
        } else {
            // Bits still set in requiredValues tell this constructor which parameters take their
            // declared defaults, and the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NotificationSettings>? = constructorRef
            if (localConstructor == null) {
                localConstructor = NotificationSettings::class.java.getDeclaredConstructor(String
                ::class.java, String::class.java, String::class.java,
                    ChannelSettings::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            localConstructor!!.newInstance(id, title, description,
                channelSettings, requiredValues, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write "
                    + "nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("channelSettings")
        channelSettingsAdapter.toJson(writer, value.channelSettings)
        writer.endObject()
    }
}
