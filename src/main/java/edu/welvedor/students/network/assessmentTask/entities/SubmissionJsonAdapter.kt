/*
 * Converts Submission objects to and from JSON objects with Moshi, with one JSON name per
 * constructor parameter. Reading walks the object's names and matches each against a fixed option
 * list. Each value is decoded with one of five shared type adapters, and a bit mask records which
 * properties appeared. When every property appeared, the constructor is called directly. Otherwise
 * Submission's default-argument constructor is found by reflection, cached, and given the mask so
 * that absent properties take their defaults. Writing emits all 25 properties in the same order as
 * the option list.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The type adapters it needs are fetched from the given Moshi once, at construction. Apart from
 * the cached constructor, it keeps no state between calls, so one instance serves every read and
 * write.
 */
class SubmissionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Submission>() {
    /**
     * The position of each name here is the index that selectName returns. The order must
     * therefore stay in step with the branches in fromJson and with the bit that each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aspectCount",
            "assessmentCode", "assessmentName", "assessmentType", "attachments", 
            "attempt", "comments", "courseCode", "courseName", "dateCreated", 
            "dateEstimated", "dateSubmitted", "dateUpdated", "emaAssessmentId", 
            "pamsAssessmentId", "pidm", "remediationPlan", "retake", "status", 
            "statusGroup", "studentId", "studentStatus", "submissionId", 
            "taskId", "taskName")

    /**
     * Shared by all six Int? properties. The name passed last only labels lookup errors, so it
     * does not tie the adapter to aspectCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "aspectCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "assessmentCode")

    private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
            emptySet(), "attachments")

    /**
     * Shared by remediationPlan and retake. Its type is non-null, so when it returns null for a
     * JSON null, the branches below turn that into an exception.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "remediationPlan")

    /**
     * Used only for submissionId, the one Int property that is not nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "submissionId")

    @Volatile
    private var constructorRef: Constructor<Submission>? = null

    /**
     * Returns a fixed label naming Submission. The 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Submission").append(')')
    }

    /**
     * Properties may arrive in any order, and names outside the option list are skipped. Nullable
     * properties accept JSON null, while remediationPlan, retake and submissionId reject it.
     */
    override fun fromJson(reader: JsonReader): Submission {
        var result0: Int? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: List<Attachment>? = null
        var result5: Int? = null
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: String? = null
        var result10: String? = null
        var result11: String? = null
        var result12: String? = null
        var result13: Int? = null
        var result14: Int? = null
        var result15: Int? = null
        // These start at false and 0 only because primitives need some value. If the name never
        // appears, the property's mask bit stays set and the constructor's default replaces this
        // placeholder.
        var result16: Boolean = false
        var result17: Boolean = false
        var result18: String? = null
        var result19: String? = null
        var result20: String? = null
        var result21: String? = null
        var result22: Int = 0
        var result23: Int? = null
        var result24: String? = null

        // Each bit of the mask is cleared once the matching property has been read
        var mask0 = -1
        // beginObject fails unless the next token opens an object, so a JSON array or bare value
        // here is rejected rather than read as an empty Submission.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each known name maps to its index in options, and any other name maps to -1.
            when (reader.selectName(options)) {
                0 -> {
                    // aspectCount (Int?) 
                    result0 = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe keeps every bit but bit 0. In general, the branch for index n
                    // clears bit n. If a name repeats, its later value overwrites the earlier one
                    // and the bit simply stays clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // assessmentCode (String?) 
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // assessmentName (String?) 
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // assessmentType (String?) 
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // attachments (List<Attachment>?) 
                    result4 = nullableListOfAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // attempt (Int?) 
                    result5 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // comments (String?) 
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // courseCode (String?) 
                    result7 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // courseName (String?) 
                    result8 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // dateCreated (String?) 
                    result9 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // dateEstimated (String?) 
                    result10 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // dateSubmitted (String?) 
                    result11 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // dateUpdated (String?) 
                    result12 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // emaAssessmentId (Int?) 
                    result13 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // pamsAssessmentId (Int?) 
                    result14 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // pidm (Int?) 
                    result15 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                // For remediationPlan, a JSON null is an error and not a default: the adapter
                // returns null, and the elvis throws an exception naming the property.
                16 -> {
                    // remediationPlan (Boolean) 
                    result16 = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("remediationPlan", "remediationPlan", reader)
                    // From here the masks are written as negative literals. -0x10001 is all ones
                    // except bit 16, matching index 16, and each branch that follows continues one
                    // bit higher.
                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    // retake (Boolean) 
                    result17 = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("retake", "retake", reader)
                    mask0 = mask0 and -0x20001
                }
                18 -> {
                    // status (String?) 
                    result18 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x40001
                }
                19 -> {
                    // statusGroup (String?) 
                    result19 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x80001
                }
                20 -> {
                    // studentId (String?) 
                    result20 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x100001
                }
                21 -> {
                    // studentStatus (String?) 
                    result21 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x200001
                }
                // submissionId follows the same rule as the two Booleans: a JSON null throws here.
                // A missing submissionId instead leaves bit 22 set, so the constructor default
                // applies.
                22 -> {
                    // submissionId (Int) 
                    result22 = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("submissionId", "submissionId", reader)
                    mask0 = mask0 and -0x400001
                }
                23 -> {
                    // taskId (Int?) 
                    result23 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -0x800001
                }
                24 -> {
                    // taskName (String?) 
                    result24 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x1000001
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Both the name and its value must be consumed, even when the value is a whole
                    // nested object or array, or the next hasNext would misread the leftover
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 24 belong to the 25 properties. 0xfe000000 has exactly those bits clear and
        // bits 25 to 31 still set, so equality means every name appeared at least once. For
        // example, if only taskName is missing, bit 24 stays set, the mask is 0xff000000, and the
        // reflective branch runs.
        if (mask0 == 0xfe000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Submission(
                    aspectCount = result0,
                    assessmentCode = result1,
                    assessmentName = result2,
                    assessmentType = result3,
                    attachments = result4,
                    attempt = result5,
                    comments = result6,
                    courseCode = result7,
                    courseName = result8,
                    dateCreated = result9,
                    dateEstimated = result10,
                    dateSubmitted = result11,
                    dateUpdated = result12,
                    emaAssessmentId = result13,
                    pamsAssessmentId = result14,
                    pidm = result15,
                    remediationPlan = result16,
                    retake = result17,
                    status = result18,
                    statusGroup = result19,
                    studentId = result20,
                    studentStatus = result21,
                    submissionId = result22,
                    taskId = result23,
                    taskName = result24
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Submission> = this.constructorRef ?:
                    Submission::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor for later calls. The lookup lists the 25 parameter types
                // in order, followed by the primitive Int mask and the marker type that Kotlin
                // appends to a default-argument constructor. Primitive and boxed Int and Boolean
                // must match the declared parameters exactly, or the lookup fails.
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order. In mask0, each set bit tells the
            // constructor to ignore that slot and use the parameter's default, so the false or 0
            // placeholders are never used. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    result0,
                    result1,
                    result2,
                    result3,
                    result4,
                    result5,
                    result6,
                    result7,
                    result8,
                    result9,
                    result10,
                    result11,
                    result12,
                    result13,
                    result14,
                    result15,
                    result16,
                    result17,
                    result18,
                    result19,
                    result20,
                    result21,
                    result22,
                    result23,
                    result24,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the properties under the same names that fromJson reads, in the same order as the
     * option list.
     */
    override fun toJson(writer: JsonWriter, value_: Submission?) {
        if (value_ == null) {
            // A null Submission is refused here. Null properties are still passed to the nullable
            // adapters, which write JSON null, and the writer's serializeNulls setting then
            // decides whether the name is kept.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspectCount")
        nullableIntAdapter.toJson(writer, value_.aspectCount)
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value_.assessmentCode)
        writer.name("assessmentName")
        nullableStringAdapter.toJson(writer, value_.assessmentName)
        writer.name("assessmentType")
        nullableStringAdapter.toJson(writer, value_.assessmentType)
        writer.name("attachments")
        // Each Attachment is written by the list adapter's element adapter, which Moshi resolves
        // for Attachment.
        nullableListOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("attempt")
        nullableIntAdapter.toJson(writer, value_.attempt)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value_.courseCode)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value_.dateCreated)
        writer.name("dateEstimated")
        nullableStringAdapter.toJson(writer, value_.dateEstimated)
        writer.name("dateSubmitted")
        nullableStringAdapter.toJson(writer, value_.dateSubmitted)
        writer.name("dateUpdated")
        nullableStringAdapter.toJson(writer, value_.dateUpdated)
        writer.name("emaAssessmentId")
        nullableIntAdapter.toJson(writer, value_.emaAssessmentId)
        writer.name("pamsAssessmentId")
        nullableIntAdapter.toJson(writer, value_.pamsAssessmentId)
        writer.name("pidm")
        nullableIntAdapter.toJson(writer, value_.pidm)
        writer.name("remediationPlan")
        booleanAdapter.toJson(writer, value_.remediationPlan)
        writer.name("retake")
        booleanAdapter.toJson(writer, value_.retake)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statusGroup")
        nullableStringAdapter.toJson(writer, value_.statusGroup)
        writer.name("studentId")
        nullableStringAdapter.toJson(writer, value_.studentId)
        writer.name("studentStatus")
        nullableStringAdapter.toJson(writer, value_.studentStatus)
        writer.name("submissionId")
        intAdapter.toJson(writer, value_.submissionId)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("taskName")
        nullableStringAdapter.toJson(writer, value_.taskName)
        // Closing the object keeps the writer ready for whatever encloses this Submission, such as
        // a surrounding array.
        writer.endObject()
    }
}
