/*
 * Converts between JSON objects and TermResponse values for the Moshi library, reading and writing
 * the 23 term properties named in the options table. fromJson matches each incoming name against
 * that table, decodes the value with a typed adapter shared by every property of the same type,
 * and clears one bit per property it sees. If all 23 were seen it calls the primary constructor;
 * otherwise it calls, through reflection, a constructor that also takes the bit mask, so the
 * absent properties get their Kotlin defaults. That reflected constructor is cached in a volatile
 * field for later reads. toJson writes every property in the same fixed order.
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
 * Takes a Moshi instance only to look up the per-type adapters once, when the adapter is built.
 * After that, reading and writing need only the fields below.
 */
internal class TermResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TermResponse>() {
  /**
   * The position of each name is the index that selectName returns, so it must match the when
   * branches in fromJson and the bit each branch clears. Reordering, adding or removing a name
   * means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "termCode", "startDate",
      "endDate", "termNumber", "termStatus", "current", "courses", "transferTerm", "completed",
      "remaining", "approved", "approvedDate", "enrolledDate", "fieldExperienceRequirements",
      "competencyUnits", "approvedBy", "totalCus", "pidm", "startDateFormatted",
      "endDateFormatted", "lateReferralRequired", "inPreviousProgram")

  /**
   * One adapter serves every Int? property (id, termNumber, competencyUnits). The name argument
   * only labels the lookup, so sharing it across properties has no effect on parsing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "termCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "current")

  /**
   * Decodes courses as a List whose elements may themselves be null, matching the
   * List<TermCourseResponse?>? property type.
   */
  private val nullableListOfNullableTermCourseResponseAdapter:
      JsonAdapter<List<TermCourseResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TermCourseResponse::class.java),
      emptySet(), "courses")

  private val nullableFieldExperienceRequirementsResponseAdapter:
      JsonAdapter<FieldExperienceRequirementsResponse?> =
      moshi.adapter(FieldExperienceRequirementsResponse::class.java, emptySet(),
      "fieldExperienceRequirements")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalCus")

  /**
   * Holds the mask-taking TermResponse constructor once it has been found, so later reads that
   * lack a property skip the reflective lookup. Volatile makes a value stored by one thread
   * visible to readers on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TermResponse>? = null

  /**
   * The capacity of 34 is room for the fixed text that is appended. It only affects the first
   * buffer size, not the result.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TermResponse").append(')')
  }

  /**
   * Every local starts as null and is set only when its name appears. A property that is absent
   * and one sent as an explicit JSON null both leave null in the local. The mask is what tells
   * those two cases apart.
   */
  override fun fromJson(reader: JsonReader): TermResponse {
    var id: Int? = null
    var termCode: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var termNumber: Int? = null
    var termStatus: String? = null
    var current: Boolean? = null
    var courses: List<TermCourseResponse?>? = null
    var transferTerm: Boolean? = null
    var completed: Boolean? = null
    var remaining: Boolean? = null
    var approved: Boolean? = null
    var approvedDate: String? = null
    var enrolledDate: String? = null
    var fieldExperienceRequirements: FieldExperienceRequirementsResponse? = null
    var competencyUnits: Int? = null
    var approvedBy: String? = null
    var totalCus: Double? = null
    var pidm: String? = null
    var startDateFormatted: String? = null
    var endDateFormatted: String? = null
    var lateReferralRequired: Boolean? = null
    var inPreviousProgram: Boolean? = null
    // Each bit cleared here marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching against the prebuilt options avoids building a String for known names. A name not
      // in the table returns -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed
          // so the reader stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          // The bit is cleared even when the value is null. So {"id": null} passes null to the
          // constructor instead of letting the default for id apply. A repeated name overwrites
          // the earlier value and clears an already-cleared bit.
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          termCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          termNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          termStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          current = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          courses = nullableListOfNullableTermCourseResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          transferTerm = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          completed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          remaining = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          approved = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          approvedDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          enrolledDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          fieldExperienceRequirements = nullableFieldExperienceRequirementsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          competencyUnits = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          approvedBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // totalCus is read as a Double, so both integer and fractional JSON numbers are accepted
          // here.
          totalCus = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          startDateFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          endDateFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          lateReferralRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          inPreviousProgram = nullableBooleanAdapter.fromJson(reader)
          // inPreviousProgram owns bit 22, the highest bit used, which is why the full-presence
          // check compares against 0xff800000.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        else -> {
        }
      }
    }
    // Fails if the object is not properly closed, so a truncated object never produces a
    // TermResponse.
    reader.endObject()
    // 0xff800000 is the starting mask with bits 0 to 22 all cleared, meaning all 23 names
    // appeared. If only id and termCode arrive, mask0 is -1 with bits 0 and 1 cleared, 0xfffffffc.
    // That differs from 0xff800000, so the default-aware branch is taken.
    if (mask0 == 0xff800000.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return TermResponse(
        id = id,
        termCode = termCode,
        startDate = startDate,
        endDate = endDate,
        termNumber = termNumber,
        termStatus = termStatus,
        current = current,
        courses = courses,
        transferTerm = transferTerm,
        completed = completed,
        remaining = remaining,
        approved = approved,
        approvedDate = approvedDate,
        enrolledDate = enrolledDate,
        fieldExperienceRequirements = fieldExperienceRequirements,
        competencyUnits = competencyUnits,
        approvedBy = approvedBy,
        totalCus = totalCus,
        pidm = pidm,
        startDateFormatted = startDateFormatted,
        endDateFormatted = endDateFormatted,
        lateReferralRequired = lateReferralRequired,
        inPreviousProgram = inPreviousProgram
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The lookup runs when the cache is empty. Two threads may both find it empty and each
      // perform the lookup, which only repeats work.
      if (localConstructor == null) {
        // The parameter types must list the 23 properties in declaration order, as boxed types
        // because all are nullable. They are followed by the primitive int mask and the
        // default-constructor marker class that Kotlin adds to constructors with default
        // arguments.
        localConstructor = TermResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            FieldExperienceRequirementsResponse::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Double::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Later calls reuse this stored constructor, so the reflective search is normally paid
        // only once per adapter.
        this.constructorRef = localConstructor
      }
      // Kotlin's default-argument constructor applies the default for each parameter whose bit is
      // still set in mask0 and uses the passed value where the bit is clear. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          id,
          termCode,
          startDate,
          endDate,
          termNumber,
          termStatus,
          current,
          courses,
          transferTerm,
          completed,
          remaining,
          approved,
          approvedDate,
          enrolledDate,
          fieldExperienceRequirements,
          competencyUnits,
          approvedBy,
          totalCus,
          pidm,
          startDateFormatted,
          endDateFormatted,
          lateReferralRequired,
          inPreviousProgram,
          mask0,
          null)
    }
  }

  /**
   * Writes a non-null TermResponse as one JSON object holding all 23 names, in the same order as
   * the options table.
   */
  override fun toJson(writer: JsonWriter, value_: TermResponse?) {
    if (value_ == null) {
      // Null is refused here rather than written, so a nullable TermResponse must go through a
      // nullSafe wrapper of this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null property values are handed to the nullable adapters, which write a JSON null. Whether
    // that name and null stay in the output depends on the writer's serializeNulls setting.
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("termCode")
    nullableStringAdapter.toJson(writer, value_.termCode)

    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)

    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)

    writer.name("termNumber")
    nullableIntAdapter.toJson(writer, value_.termNumber)

    writer.name("termStatus")
    nullableStringAdapter.toJson(writer, value_.termStatus)

    writer.name("current")
    nullableBooleanAdapter.toJson(writer, value_.current)

    writer.name("courses")
    nullableListOfNullableTermCourseResponseAdapter.toJson(writer, value_.courses)

    writer.name("transferTerm")
    nullableBooleanAdapter.toJson(writer, value_.transferTerm)

    writer.name("completed")
    nullableBooleanAdapter.toJson(writer, value_.completed)

    writer.name("remaining")
    nullableBooleanAdapter.toJson(writer, value_.remaining)

    writer.name("approved")
    nullableBooleanAdapter.toJson(writer, value_.approved)

    writer.name("approvedDate")
    nullableStringAdapter.toJson(writer, value_.approvedDate)

    writer.name("enrolledDate")
    nullableStringAdapter.toJson(writer, value_.enrolledDate)

    writer.name("fieldExperienceRequirements")
    // Delegates to the nested response adapter, so the whole requirements object is written inside
    // this one.
    nullableFieldExperienceRequirementsResponseAdapter.toJson(writer,
        value_.fieldExperienceRequirements)

    writer.name("competencyUnits")
    nullableIntAdapter.toJson(writer, value_.competencyUnits)

    writer.name("approvedBy")
    nullableStringAdapter.toJson(writer, value_.approvedBy)

    writer.name("totalCus")
    nullableDoubleAdapter.toJson(writer, value_.totalCus)

    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)

    writer.name("startDateFormatted")
    nullableStringAdapter.toJson(writer, value_.startDateFormatted)

    writer.name("endDateFormatted")
    nullableStringAdapter.toJson(writer, value_.endDateFormatted)

    writer.name("lateReferralRequired")
    nullableBooleanAdapter.toJson(writer, value_.lateReferralRequired)

    writer.name("inPreviousProgram")
    nullableBooleanAdapter.toJson(writer, value_.inPreviousProgram)

    // Closes the object opened at the start. Every property above must be written between the two
    // calls for the output to be well formed.
    writer.endObject()
  }
}
