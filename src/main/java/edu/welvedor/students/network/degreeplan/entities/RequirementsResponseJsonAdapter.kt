/*
 * Converts RequirementsResponse to and from a JSON object with Moshi, handling 22 named properties
 * through three shared scalar adapters and one list adapter. fromJson accepts names in any order
 * and keeps each value in a local. It also clears one bit of mask0 for each name it finds. The
 * bits still set at the end choose between the plain constructor and a constructor found by
 * reflection and cached in constructorRef. toJson writes all 22 names in a fixed order. A name's
 * index in options is also its when branch and its mask bit, so those three must stay aligned.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Concrete Adapter implementation for [RequirementsResponse]
 */
class RequirementsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequirementsResponse>() {
    /**
     * selectName returns a name's position in this list, or -1 for any other name. Positions 0 to
     * 21 must match the when branches and bit numbers in fromJson, so reorder or insert names only
     * together with those branches and the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cohortDueDate",
            "pceDueDate", "grouping", "urlLink", "satisfied", "requirementStatus", "locked",
            "showToStudent", "showOnDegreePlan", "studentFacingDueDate", "studentFacingStatus",
            "requirementName", "sfid", "taskType", "sortOrder", "informationText", "pastDue",
            "studentUpdatedStartDate", "studentUpdatedEndDate", "completedDate",
            "practicumExpectedStartDate")

    /**
     * One adapter serves both Int? properties, id and sortOrder, so the name argument is just the
     * first of them. The boxed Integer class is requested because the properties are nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by all 14 String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cohortDueDate")

    /**
     * Shared by the five Boolean? properties: satisfied, locked, showToStudent, showOnDegreePlan
     * and pastDue.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "satisfied")

    /**
     * Built from a parameterized List<String> type so Moshi knows the element type. Only taskType
     * uses it, and the declared type lets both the list and its elements be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "taskType")

    @Volatile private var constructorRef: Constructor<RequirementsResponse>? = null

    
    override fun fromJson(reader: JsonReader): RequirementsResponse {
        reader.beginObject()
        // Starts with all 32 bits set. Bit i is cleared when the name at options index i is read,
        // even if its value is JSON null, so a set bit among 0 to 21 means that property was
        // absent.
        var mask0 = -1
        var id: Int? = null
        var cohortDueDate: String? = null
        var pceDueDate: String? = null
        var grouping: String? = null
        var urlLink: String? = null
        var satisfied: Boolean? = null
        var requirementStatus: String? = null
        var locked: Boolean? = null
        var showToStudent: Boolean? = null
        var showOnDegreePlan: Boolean? = null
        var studentFacingDueDate: String? = null
        var studentFacingStatus: String? = null
        var requirementName: String? = null
        var sfid: String? = null
        var taskType: List<String?>? = null
        var sortOrder: Int? = null
        var informationText: String? = null
        var pastDue: Boolean? = null
        var studentUpdatedStartDate: String? = null
        var studentUpdatedEndDate: String? = null
        var completedDate: String? = null
        var practicumExpectedStartDate: String? = null
        // A name repeated in the object is read again and its later value wins; its bit is already
        // clear, so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    cohortDueDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    pceDueDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    grouping = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    urlLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    satisfied = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    requirementStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    showToStudent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    showOnDegreePlan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    studentFacingDueDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    studentFacingStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    requirementName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    sfid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    taskType = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    informationText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    pastDue = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    studentUpdatedStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    studentUpdatedEndDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    completedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    practicumExpectedStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // consumes its whole value, nested content included, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 has bits 22 to 31 set and bits 0 to 21 clear, so this matches only when all
        // 22 names appeared. Every argument is then known, and the primary constructor is called
        // directly without reflection.
        if (mask0 == 0xffc00000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RequirementsResponse(
                 id = id,
                 cohortDueDate = cohortDueDate,
                 pceDueDate = pceDueDate,
                 grouping = grouping,
                 urlLink = urlLink,
                 satisfied = satisfied,
                 requirementStatus = requirementStatus,
                 locked = locked,
                 showToStudent = showToStudent,
                 showOnDegreePlan = showOnDegreePlan,
                 studentFacingDueDate = studentFacingDueDate,
                 studentFacingStatus = studentFacingStatus,
                 requirementName = requirementName,
                 sfid = sfid,
                 taskType = taskType,
                 sortOrder = sortOrder,
                 informationText = informationText,
                 pastDue = pastDue,
                 studentUpdatedStartDate = studentUpdatedStartDate,
                 studentUpdatedEndDate = studentUpdatedEndDate,
                 completedDate = completedDate,
                 practicumExpectedStartDate = practicumExpectedStartDate
            )
        } else {
            // Otherwise at least one name was missing. For example, if only id and sortOrder
            // arrived, bits 0 and 15 are clear while bits 1 to 14 and 16 to 21 stay set. Those set
            // bits make the constructor below use the declared defaults for the other 20
            // parameters.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up the constructor Kotlin adds for default arguments: the 22 property
                // types in declaration order, then a primitive int for the bitmask and the marker
                // type as the last parameter.
                constructorRef = RequirementsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Passes each local, mask0 as the bitmask and null for the marker. The local for an
            // absent property is null, but it is ignored in favour of the default because its bit
            // is set.
            return constructorRef.newInstance(
                 id,
                 cohortDueDate,
                 pceDueDate,
                 grouping,
                 urlLink,
                 satisfied,
                 requirementStatus,
                 locked,
                 showToStudent,
                 showOnDegreePlan,
                 studentFacingDueDate,
                 studentFacingStatus,
                 requirementName,
                 sfid,
                 taskType,
                 sortOrder,
                 informationText,
                 pastDue,
                 studentUpdatedStartDate,
                 studentUpdatedEndDate,
                 completedDate,
                 practicumExpectedStartDate,
                 mask0,
                 null
            )
        }
    }

    
    override fun toJson(writer: JsonWriter, value_: RequirementsResponse?) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order whether null or not. Whether null-valued
        // names appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("cohortDueDate")
        nullableStringAdapter.toJson(writer, value_.cohortDueDate)
        writer.name("pceDueDate")
        nullableStringAdapter.toJson(writer, value_.pceDueDate)
        writer.name("grouping")
        nullableStringAdapter.toJson(writer, value_.grouping)
        writer.name("urlLink")
        nullableStringAdapter.toJson(writer, value_.urlLink)
        writer.name("satisfied")
        nullableBooleanAdapter.toJson(writer, value_.satisfied)
        writer.name("requirementStatus")
        nullableStringAdapter.toJson(writer, value_.requirementStatus)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)
        writer.name("showToStudent")
        nullableBooleanAdapter.toJson(writer, value_.showToStudent)
        writer.name("showOnDegreePlan")
        nullableBooleanAdapter.toJson(writer, value_.showOnDegreePlan)
        writer.name("studentFacingDueDate")
        nullableStringAdapter.toJson(writer, value_.studentFacingDueDate)
        writer.name("studentFacingStatus")
        nullableStringAdapter.toJson(writer, value_.studentFacingStatus)
        writer.name("requirementName")
        nullableStringAdapter.toJson(writer, value_.requirementName)
        writer.name("sfid")
        nullableStringAdapter.toJson(writer, value_.sfid)
        writer.name("taskType")
        nullableListOfNullableStringAdapter.toJson(writer, value_.taskType)
        writer.name("sortOrder")
        nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("informationText")
        nullableStringAdapter.toJson(writer, value_.informationText)
        writer.name("pastDue")
        nullableBooleanAdapter.toJson(writer, value_.pastDue)
        writer.name("studentUpdatedStartDate")
        nullableStringAdapter.toJson(writer, value_.studentUpdatedStartDate)
        writer.name("studentUpdatedEndDate")
        nullableStringAdapter.toJson(writer, value_.studentUpdatedEndDate)
        writer.name("completedDate")
        nullableStringAdapter.toJson(writer, value_.completedDate)
        writer.name("practicumExpectedStartDate")
        nullableStringAdapter.toJson(writer, value_.practicumExpectedStartDate)
        writer.endObject()
    }


    
    override fun toString(): String {
        // The capacity 42 equals the label's length: 20 prefix characters, two parentheses and the
        // 20-character class name.
        return buildString(42) {
            append("GeneratedJsonAdapter(RequirementsResponse)")
        }
    }
}
