/*
 * Converts between JSON objects and TermCourseResponse through Moshi, mapping thirty named keys
 * onto nullable Int, String, Double, Boolean and List<TermAssessmentsEntity> properties. fromJson
 * walks the object key by key and sends each known key to one of five value adapters that are
 * built once from the Moshi instance. It records in a bitmask which keys it saw and skips any
 * unknown key. When every key is present it calls the ordinary constructor; otherwise it uses a
 * reflective constructor that lets omitted parameters take their declared defaults, and caches
 * that constructor after the first lookup. toJson writes the same thirty keys in the same order.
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
 * Apart from the cached constructor it keeps no per-call state, so one instance can serve repeated
 * reads and writes. The Moshi passed in is used only while the delegate adapters are looked up at
 * construction.
 */
class TermCourseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TermCourseResponse>() {
    /**
     * Key order here fixes the index that selectName returns, and fromJson's when branches and bit
     * values depend on it: index n clears bit 1 shl n. Inserting or reordering a key means
     * renumbering every branch and mask. The key is spelled "crosswalking" in lower case, while
     * the Kotlin property is crossWalking.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "courseCode",
            "competencyUnits", "completed", "startDate", "endDate", "activityDate", "gradeDate",
            "nonDegreeRequirement", "enrolled", "incomplete", "version", "pidm",
            "startDateFormatted", "endDateFormatted", "courseStatusDateFormatted",
            "gradeDateFormatted", "activityDateFormatted", "courseGradeDescription",
            "courseStatus", "courseUrl", "courseVersionId", "courseStatusCode", "crosswalking",
            "dropped", "courseLevel", "courseType", "studyPlanType", "assessments")

    /**
     * Boxed Int so that a JSON null can be read back as null. The trailing string only names the
     * property in lookup error messages. id and version share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * One String adapter is reused for all twenty string-typed keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class
            .javaObjectType, emptySet(), "competencyUnits")
    /**
     * The six Boolean keys share this adapter; it is boxed for the same null-preserving reason as
     * the Int adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")
    /**
     * Moshi resolves the element adapter from the parameterized List type, so how each element is
     * read depends on whatever adapter Moshi supplies for TermAssessmentsEntity.
     */
    private val nullableListOfNullableTermAssessmentsEntityAdapter: JsonAdapter<List<TermAssessmentsEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TermAssessmentsEntity::class.java), emptySet(), "assessments")

    /**
     * The reflective constructor lookup is cached here. Volatile makes the stored reference
     * visible to other threads. If two threads miss at the same time, each does the lookup and
     * both store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TermCourseResponse>? = null

    /**
     * Returns a fixed label; 40 only sets the builder's initial capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TermCourseResponse").append(')')
    }

    /**
     * The reader must be positioned at a JSON object, or beginObject throws. Every local starts
     * null, and a duplicate key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TermCourseResponse {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var courseCode: String? = null
        var competencyUnits: Double? = null
        var completed: Boolean? = null
        var startDate: String? = null
        var endDate: String? = null
        var activityDate: String? = null
        var gradeDate: String? = null
        var nonDegreeRequirement: Boolean? = null
        var enrolled: Boolean? = null
        var incomplete: Boolean? = null
        var version: Int? = null
        var pidm: String? = null
        var startDateFormatted: String? = null
        var endDateFormatted: String? = null
        var courseStatusDateFormatted: String? = null
        var gradeDateFormatted: String? = null
        var activityDateFormatted: String? = null
        var courseGradeDescription: String? = null
        var courseStatus: String? = null
        var courseUrl: String? = null
        var courseVersionId: String? = null
        var courseStatusCode: String? = null
        var crosswalking: Boolean? = null
        var dropped: Boolean? = null
        var courseLevel: String? = null
        var courseType: String? = null
        var studyPlanType: String? = null
        var assessments: List<TermAssessmentsEntity>? = null
        // Starts with all 32 bits set, and each key seen clears its own bit. A bit that is still
        // set later tells the defaults constructor to use that parameter's default. A key present
        // with an explicit null still clears its bit, so null is passed instead of the default.
        // Example: an object holding only id and title gives -1 and ~1 and ~2 = -4.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index. For an
            // unknown name it returns -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    courseCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    competencyUnits = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    activityDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    gradeDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    nonDegreeRequirement = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    enrolled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    incomplete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    startDateFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    endDateFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    courseStatusDateFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    gradeDateFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    activityDateFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    courseGradeDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    courseStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    courseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    courseVersionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    courseStatusCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    crosswalking = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    dropped = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    courseLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    courseType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    studyPlanType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    assessments = nullableListOfNullableTermAssessmentsEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                -1 -> {
                    // Unknown key: the name must be skipped explicitly because selectName left it
                    // unread, and then its value is discarded whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1073741824 is 0xC0000000, meaning only bits 30 and 31 remain set, and those belong to
        // no key. That shows all thirty keys were present, so no default is needed and the
        // ordinary constructor runs without reflection.
        if (mask0 == -1073741824) {
            // The JSON's crosswalking value goes to the parameter spelled crossWalking.
            return TermCourseResponse(
                    id = id,
                    title = title,
                    courseCode = courseCode,
                    competencyUnits = competencyUnits,
                    completed = completed,
                    startDate = startDate,
                    endDate = endDate,
                    activityDate = activityDate,
                    gradeDate = gradeDate,
                    nonDegreeRequirement = nonDegreeRequirement,
                    enrolled = enrolled,
                    incomplete = incomplete,
                    version = version,
                    pidm = pidm,
                    startDateFormatted = startDateFormatted,
                    endDateFormatted = endDateFormatted,
                    courseStatusDateFormatted = courseStatusDateFormatted,
                    gradeDateFormatted = gradeDateFormatted,
                    activityDateFormatted = activityDateFormatted,
                    courseGradeDescription = courseGradeDescription,
                    courseStatus = courseStatus,
                    courseUrl = courseUrl,
                    courseVersionId = courseVersionId,
                    courseStatusCode = courseStatusCode,
                    crossWalking = crosswalking,
                    dropped = dropped,
                    courseLevel = courseLevel,
                    courseType = courseType,
                    studyPlanType = studyPlanType,
                    assessments = assessments
            )
        } else {
            // At least one key was missing, so the Kotlin synthetic constructor that takes a
            // default mask is used. Its signature is the thirty property types in declaration
            // order, then an int mask, then the DefaultConstructorMarker. assessments is looked up
            // as MutableList because that and List both map to java.util.List. Any type out of
            // place makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<TermCourseResponse> = this.constructorRef ?:
            TermCourseResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the same order as the lookup. For each parameter whose mask bit is
            // set, the passed value is replaced by that parameter's default, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                    id,
                    title,
                    courseCode,
                    competencyUnits,
                    completed,
                    startDate,
                    endDate,
                    activityDate,
                    gradeDate,
                    nonDegreeRequirement,
                    enrolled,
                    incomplete,
                    version,
                    pidm,
                    startDateFormatted,
                    endDateFormatted,
                    courseStatusDateFormatted,
                    gradeDateFormatted,
                    activityDateFormatted,
                    courseGradeDescription,
                    courseStatus,
                    courseUrl,
                    courseVersionId,
                    courseStatusCode,
                    crosswalking,
                    dropped,
                    courseLevel,
                    courseType,
                    studyPlanType,
                    assessments,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the thirty properties as one object in the key order fromJson accepts. Whether null
     * properties produce key-value pairs depends on the writer's serializeNulls setting. Any key
     * dropped that way comes back through the defaults path on reading.
     */
    override fun toJson(writer: JsonWriter, value_: TermCourseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value_.courseCode)
        writer.name("competencyUnits")
        nullableDoubleAdapter.toJson(writer, value_.competencyUnits)
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("activityDate")
        nullableStringAdapter.toJson(writer, value_.activityDate)
        writer.name("gradeDate")
        nullableStringAdapter.toJson(writer, value_.gradeDate)
        writer.name("nonDegreeRequirement")
        nullableBooleanAdapter.toJson(writer, value_.nonDegreeRequirement)
        writer.name("enrolled")
        nullableBooleanAdapter.toJson(writer, value_.enrolled)
        writer.name("incomplete")
        nullableBooleanAdapter.toJson(writer, value_.incomplete)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value_.pidm)
        writer.name("startDateFormatted")
        nullableStringAdapter.toJson(writer, value_.startDateFormatted)
        writer.name("endDateFormatted")
        nullableStringAdapter.toJson(writer, value_.endDateFormatted)
        writer.name("courseStatusDateFormatted")
        nullableStringAdapter.toJson(writer, value_.courseStatusDateFormatted)
        writer.name("gradeDateFormatted")
        nullableStringAdapter.toJson(writer, value_.gradeDateFormatted)
        writer.name("activityDateFormatted")
        nullableStringAdapter.toJson(writer, value_.activityDateFormatted)
        writer.name("courseGradeDescription")
        nullableStringAdapter.toJson(writer, value_.courseGradeDescription)
        writer.name("courseStatus")
        nullableStringAdapter.toJson(writer, value_.courseStatus)
        writer.name("courseUrl")
        nullableStringAdapter.toJson(writer, value_.courseUrl)
        writer.name("courseVersionId")
        nullableStringAdapter.toJson(writer, value_.courseVersionId)
        writer.name("courseStatusCode")
        nullableStringAdapter.toJson(writer, value_.courseStatusCode)
        // The JSON key stays lower-case crosswalking while the property read is crossWalking,
        // matching the name used in fromJson.
        writer.name("crosswalking")
        nullableBooleanAdapter.toJson(writer, value_.crossWalking)
        writer.name("dropped")
        nullableBooleanAdapter.toJson(writer, value_.dropped)
        writer.name("courseLevel")
        nullableStringAdapter.toJson(writer, value_.courseLevel)
        writer.name("courseType")
        nullableStringAdapter.toJson(writer, value_.courseType)
        writer.name("studyPlanType")
        nullableStringAdapter.toJson(writer, value_.studyPlanType)
        writer.name("assessments")
        nullableListOfNullableTermAssessmentsEntityAdapter.toJson(writer, value_.assessments)
        writer.endObject()
    }
}
