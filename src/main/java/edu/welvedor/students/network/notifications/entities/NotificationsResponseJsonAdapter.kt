/*
 * Converts between a JSON notification object and NotificationsResponse with Moshi. fromJson walks
 * the object's keys in any order and maps each of the 23 known names to an index through options.
 * It reads each value with one of four shared value adapters and clears that index's bit in mask0.
 * Once the object ends, mask0 shows whether every key was seen. If so, the constructor is called
 * directly; if not, the Kotlin defaults constructor is called by reflection, looked up once and
 * kept in constructorRef. toJson writes all 23 keys in one fixed order under the same JSON names
 * that options reads.
 */
package edu.welvedor.students.network.notifications.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve the four value adapters at construction; after that its
 * only mutable state is the cached constructor.
 */
class NotificationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationsResponse>() {
    /**
     * Position in this list is the index selectName returns, which must match the when branch and
     * the mask bit in fromJson; several keys, such as icon_url, is_Portal and is_action_taken,
     * differ from the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "description", "mobileTitle", "mobileDescription", "category",
            "creationDate", "priority", "isDismissed", "isSeen", "dateSeen", "dateDismissed",
            "icon_url", "action_url", "mobile_url", "relative_path_url", "isMobile", "is_Portal",
            "is_action_taken", "dateActionTaken", "salesforce_id", "fireDate", "username")

    /**
     * Only id uses the Long adapter, and only priority uses the Int adapter below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by all 16 nullable String properties, not just title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "priority")

    /**
     * Shared by the five Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isDismissed")

    /**
     * Volatile so a constructor stored by one thread is seen by others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationsResponse>? = null

    /**
     * 43 is the exact length of the resulting label: 21 characters before the class name, 21 for
     * the name and 1 for the closing parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NotificationsResponse").append(')')
    }

    /**
     * The reader must be at the start of an object or beginObject fails. Locals start at 0, false
     * or null. On the reflective path, the starting values of unread keys are passed along but
     * ignored, because their mask bit tells the constructor to use the default.
     */
    override fun fromJson(reader: JsonReader): NotificationsResponse {
        var id: Long = 0L
        var title: String? = null
        var description: String? = null
        var mobileTitle: String? = null
        var mobileDescription: String? = null
        var category: String? = null
        var creationDate: String? = null
        var priority: Int = 0
        var isDismissed: Boolean = false
        var isSeen: Boolean = false
        var dateSeen: String? = null
        var dateDismissed: String? = null
        var iconUrl: String? = null
        var actionUrl: String? = null
        var mobileUrl: String? = null
        var relativePathUrl: String? = null
        var isMobile: Boolean = false
        var isPortal: Boolean = false
        var isActionTaken: Boolean = false
        var dateActionTaken: String? = null
        var salesforceId: String? = null
        var fireDate: String? = null
        var username: String? = null
        // Bit i stays 1 until key i of options is read; starting at -1 sets all 32 bits, and only
        // bits 0 to 22 are ever cleared, so bits 23 to 31 stay set in every outcome.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other key;
            // a key repeated in the input is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // id is non-null in the model, so an explicit JSON null fails here through
                    // Util.unexpectedNull, naming the property and the JSON key, instead of
                    // falling back to a default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                    // (1 shl 0).inv() is all ones except bit 0, so the and clears only id's bit;
                    // each branch clears the bit equal to its own index.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit JSON null for a string key still clears the bit, so the result
                    // holds null rather than the property's default.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    mobileTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    mobileDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    creationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // Like id, priority and the five Boolean keys below reject an explicit JSON
                    // null.
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                            "priority", reader)

                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    isDismissed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isDismissed", "isDismissed", reader)

                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeen",
                            "isSeen", reader)

                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    dateSeen = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    dateDismissed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    actionUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    mobileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    relativePathUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    isMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMobile",
                            "isMobile", reader)

                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    // The property is isPortal but the JSON key is is_Portal; the failure message
                    // names both.
                    isPortal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPortal",
                            "is_Portal", reader)

                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    isActionTaken = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isActionTaken", "is_action_taken", reader)

                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    dateActionTaken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    salesforceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    fireDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so the loop resumes at
                    // the next key; no mask bit changes, so unknown keys never affect which path
                    // builds the result.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever
        // encloses it.
        reader.endObject()
        // 0xff800000 has bits 23 to 31 set and bits 0 to 22 clear, so it equals mask0 only when
        // all 23 keys were read. With only id and title present, mask0 is 0xfffffffc, so the
        // reflective branch runs.
        if (mask0 == 0xff800000.toInt()) {
            return NotificationsResponse(
                id = id,
                title = title,
                description = description,
                mobileTitle = mobileTitle,
                mobileDescription = mobileDescription,
                category = category,
                creationDate = creationDate,
                priority = priority,
                isDismissed = isDismissed,
                isSeen = isSeen,
                dateSeen = dateSeen,
                dateDismissed = dateDismissed,
                iconUrl = iconUrl,
                actionUrl = actionUrl,
                mobileUrl = mobileUrl,
                relativePathUrl = relativePathUrl,
                isMobile = isMobile,
                isPortal = isPortal,
                isActionTaken = isActionTaken,
                dateActionTaken = dateActionTaken,
                salesforceId = salesforceId,
                fireDate = fireDate,
                username = username
            )
        } else {
            // The parameter types follow the 23 properties in order, then an Int for the mask and
            // the defaults marker type; the reflective lookup runs only while constructorRef is
            // null.
            val localConstructor: Constructor<NotificationsResponse> = this.constructorRef ?:
            NotificationsResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so later partial objects skip the lookup; two threads may both look it up
                // before either stores, and the last write stays.
                this.constructorRef = it
            }
            // mask0 goes in as the mask, so each parameter whose bit is still 1 takes its declared
            // default instead of the passed starting value; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(id, title, description, mobileTitle,
                    mobileDescription, category, creationDate, priority, isDismissed, isSeen,
                    dateSeen, dateDismissed, iconUrl, actionUrl, mobileUrl, relativePathUrl,
                    isMobile, isPortal, isActionTaken, dateActionTaken, salesforceId, fireDate,
                    username, mask0, null)
        }
    }

    /**
     * Names every one of the 23 properties in the fixed order below; for null strings, the
     * writer's serializeNulls setting decides whether the pair appears. A null value is rejected,
     * and nullSafe is the way to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("mobileTitle")
        nullableStringAdapter.toJson(writer, value_.mobileTitle)
        writer.name("mobileDescription")
        nullableStringAdapter.toJson(writer, value_.mobileDescription)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("creationDate")
        nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("isDismissed")
        booleanAdapter.toJson(writer, value_.isDismissed)
        writer.name("isSeen")
        booleanAdapter.toJson(writer, value_.isSeen)
        writer.name("dateSeen")
        nullableStringAdapter.toJson(writer, value_.dateSeen)
        writer.name("dateDismissed")
        nullableStringAdapter.toJson(writer, value_.dateDismissed)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("action_url")
        nullableStringAdapter.toJson(writer, value_.actionUrl)
        writer.name("mobile_url")
        nullableStringAdapter.toJson(writer, value_.mobileUrl)
        writer.name("relative_path_url")
        nullableStringAdapter.toJson(writer, value_.relativePathUrl)
        writer.name("isMobile")
        booleanAdapter.toJson(writer, value_.isMobile)
        // Key names here must match the spellings in options, such as is_Portal, for fromJson to
        // read them back.
        writer.name("is_Portal")
        booleanAdapter.toJson(writer, value_.isPortal)
        writer.name("is_action_taken")
        booleanAdapter.toJson(writer, value_.isActionTaken)
        writer.name("dateActionTaken")
        nullableStringAdapter.toJson(writer, value_.dateActionTaken)
        writer.name("salesforce_id")
        nullableStringAdapter.toJson(writer, value_.salesforceId)
        writer.name("fireDate")
        nullableStringAdapter.toJson(writer, value_.fireDate)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
