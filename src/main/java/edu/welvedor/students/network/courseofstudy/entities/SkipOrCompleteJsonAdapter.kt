/*
 * Converts a JSON object with eight optional string fields into a SkipOrComplete and back.
 * fromJson records which fields appeared in a bit mask. When every field appeared it calls the
 * primary constructor directly; otherwise it calls a constructor found by reflection that also
 * receives the mask, and caches that constructor in a volatile field after the first lookup.
 * toJson writes all eight names in a fixed order through one shared nullable string adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkipOrCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<SkipOrComplete>() {
    /**
     * The order of names here sets the indexes that selectName returns and that the when branches
     * in fromJson match. Reordering this list requires renumbering those branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activityId",
        "activityIsCompleted", "activityIsSkipped", "subjectId", "topicId",
        "userActivityDate", "userActivityId", "username")

    /**
     * One adapter serves all eight fields and accepts JSON null, so a key that is present with a
     * null value still clears that field's mask bit.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "activityId")

    /**
     * Set on first use. Concurrent first calls may each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<SkipOrComplete>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SkipOrComplete").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SkipOrComplete {
        reader.beginObject()
        var activityId: String? = null
        var activityIsCompleted: String? = null
        var activityIsSkipped: String? = null
        var subjectId: String? = null
        var topicId: String? = null
        var userActivityDate: String? = null
        var userActivityId: String? = null
        var username: String? = null
        // Starts with all bits set. Field index n clears bit n, so after the loop each low bit
        // that is still set marks a property that never appeared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    activityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    activityIsCompleted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    activityIsSkipped = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    subjectId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    topicId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    userActivityDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    userActivityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every property was read. For example, reading only
        // activityId and username leaves mask at 0xffffff7e, which skips this branch.
        if (mask == 0xffffff00.toInt()) {
            // Every property was present, so the primary constructor can be called directly.
            return SkipOrComplete(
                activityId = activityId,
                activityIsCompleted = activityIsCompleted,
                activityIsSkipped = activityIsSkipped,
                subjectId = subjectId,
                topicId = topicId,
                userActivityDate = userActivityDate,
                userActivityId = userActivityId,
                username = username
            )
        }

        // Lookup the constructor on first run and cache it for future invocations.
        var localConstructor: Constructor<SkipOrComplete>? = this.constructorRef
        // The lookup asks for the eight strings followed by an int mask and the marker type, which
        // is the shape of Kotlin's synthetic default-arguments constructor. Bits still set in the
        // mask tell that constructor which parameters to fill from their defaults.
        if (localConstructor == null) {
            localConstructor =
                SkipOrComplete::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        // The trailing null fills the marker parameter, which exists only to give this constructor
        // a distinct signature.
        var localInstance =
            localConstructor!!.newInstance(activityId, activityIsCompleted, activityIsSkipped,
                subjectId, topicId, userActivityDate, userActivityId, username, mask,
                /* DefaultConstructorMarker */ null)
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: SkipOrComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activityId")
        nullableStringAdapter.toJson(writer, value_.activityId)
        writer.name("activityIsCompleted")
        nullableStringAdapter.toJson(writer, value_.activityIsCompleted)
        writer.name("activityIsSkipped")
        nullableStringAdapter.toJson(writer, value_.activityIsSkipped)
        writer.name("subjectId")
        nullableStringAdapter.toJson(writer, value_.subjectId)
        writer.name("topicId")
        nullableStringAdapter.toJson(writer, value_.topicId)
        writer.name("userActivityDate")
        nullableStringAdapter.toJson(writer, value_.userActivityDate)
        writer.name("userActivityId")
        nullableStringAdapter.toJson(writer, value_.userActivityId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
