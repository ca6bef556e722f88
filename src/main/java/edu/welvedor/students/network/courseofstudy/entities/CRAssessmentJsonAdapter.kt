/*
 * Converts CRAssessment objects to and from JSON objects with Moshi, handing each field's value to
 * a nullable adapter for its type, obtained from the Moshi instance at construction. fromJson
 * reads keys in any order and records each key it sees by clearing that key's bit in a mask. When
 * all twelve keys appeared, it calls the primary constructor directly; otherwise it calls a
 * constructor found by reflection, which receives the mask so it can fill in the absent ones.
 * toJson writes all twelve keys in a fixed order, and the reflective constructor lookup is cached
 * in a field shared by all calls on this adapter.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CRAssessmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CRAssessment>() {
  /**
   * selectName returns the positions 0 to 11 of these names, so this order must match the when
   * branches in fromJson; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arpId", "totalTimeInMinutes",
      "timeAllottedInMinutes", "numberOfItems", "isPassed", "hasPreAssessmentReport",
      "competencyRating", "percentWidth", "testDate", "testDateSeconds", "locationType",
      "competencies")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arpId")

  /**
   * This one adapter serves all three Int fields; the name argument only labels it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalTimeInMinutes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPassed")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "testDateSeconds")

  private val nullableListOfCRCompetencyAdapter: JsonAdapter<List<CRCompetency>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CRCompetency::class.java),
          emptySet(), "competencies")

  // Cached constructor taking the defaults bitmask, used when some fields are absent.
  @Volatile
  private var constructorRef: Constructor<CRAssessment>? = null

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(CRAssessment)", so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CRAssessment").append(')')
  }

  override fun fromJson(reader: JsonReader): CRAssessment {
    var arpId: String? = null
    var totalTimeInMinutes: Int? = null
    var timeAllottedInMinutes: Int? = null
    var numberOfItems: Int? = null
    var isPassed: Boolean? = null
    var hasPreAssessmentReport: Boolean? = null
    var competencyRating: String? = null
    var percentWidth: String? = null
    var testDate: String? = null
    var testDateSeconds: Long? = null
    var locationType: String? = null
    var competencies: List<CRCompetency>? = null
    // All 32 bits start set, and each key read clears its own bit, so any of bits 0 to 11 still
    // set marks a key absent from the JSON. A key present with a JSON null still clears its bit
    // and passes null, and a repeated key overwrites the earlier value.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arpId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          totalTimeInMinutes = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          timeAllottedInMinutes = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          numberOfItems = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          isPassed = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          hasPreAssessmentReport = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          competencyRating = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          percentWidth = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          testDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          testDateSeconds = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          locationType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          competencies = nullableListOfCRCompetencyAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 is -1 with its low twelve bits cleared, meaning every key was present. For example,
    // JSON lacking only "competencies" leaves bit 0x800 set, giving -2048, which takes the
    // reflective branch.
    if (mask == -4096) {
      return CRAssessment(
        arpId = arpId,
        totalTimeInMinutes = totalTimeInMinutes,
        timeAllottedInMinutes = timeAllottedInMinutes,
        numberOfItems = numberOfItems,
        isPassed = isPassed,
        hasPreAssessmentReport = hasPreAssessmentReport,
        competencyRating = competencyRating,
        percentWidth = percentWidth,
        testDate = testDate,
        testDateSeconds = testDateSeconds,
        locationType = locationType,
        competencies = competencies
      )
    } else {
      // Looks up the constructor with the twelve parameters plus an Int mask and a marker, the
      // shape Kotlin gives a constructor with default arguments; each set bit tells it to use the
      // default for that parameter. Two threads may both do the lookup before either caches it,
      // which only repeats the lookup.
      val localConstructor: Constructor<CRAssessment> = this.constructorRef ?:
          CRAssessment::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Long::class.javaObjectType, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to tell this constructor
      // apart from others with similar parameters.
      return localConstructor.newInstance(
          arpId,
          totalTimeInMinutes,
          timeAllottedInMinutes,
          numberOfItems,
          isPassed,
          hasPreAssessmentReport,
          competencyRating,
          percentWidth,
          testDate,
          testDateSeconds,
          locationType,
          competencies,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe handles
   * nulls before this point is reached.
   */
  override fun toJson(writer: JsonWriter, value_: CRAssessment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included; whether a null's name and value reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("arpId")
    nullableStringAdapter.toJson(writer, value_.arpId)
    writer.name("totalTimeInMinutes")
    nullableIntAdapter.toJson(writer, value_.totalTimeInMinutes)
    writer.name("timeAllottedInMinutes")
    nullableIntAdapter.toJson(writer, value_.timeAllottedInMinutes)
    writer.name("numberOfItems")
    nullableIntAdapter.toJson(writer, value_.numberOfItems)
    writer.name("isPassed")
    nullableBooleanAdapter.toJson(writer, value_.isPassed)
    writer.name("hasPreAssessmentReport")
    nullableBooleanAdapter.toJson(writer, value_.hasPreAssessmentReport)
    writer.name("competencyRating")
    nullableStringAdapter.toJson(writer, value_.competencyRating)
    writer.name("percentWidth")
    nullableStringAdapter.toJson(writer, value_.percentWidth)
    writer.name("testDate")
    nullableStringAdapter.toJson(writer, value_.testDate)
    writer.name("testDateSeconds")
    nullableLongAdapter.toJson(writer, value_.testDateSeconds)
    writer.name("locationType")
    nullableStringAdapter.toJson(writer, value_.locationType)
    writer.name("competencies")
    nullableListOfCRCompetencyAdapter.toJson(writer, value_.competencies)
    writer.endObject()
  }
}
