/*
 * Converts between a JSON object of thirteen keys and a Cohort, reading each value through one of
 * three nested adapters from the Moshi instance. fromJson reads keys in any order, skips unknown
 * ones and records each key it sees by clearing a bit in a mask. With all thirteen seen, it calls
 * the constructor with named arguments; otherwise it passes the mask to a cached reflective
 * default-arguments constructor so that absent properties take their declared defaults. toJson
 * always writes all thirteen keys in declaration order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CohortJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cohort>() {
  /**
   * Positions in this list are the indices matched in fromJson, and bit n of the mask belongs to
   * the name at position n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cohortName",
      "description", "relatedCourses", "email", "phoneNumberAndCode", "eventUrl", "enrollmentId",
      "enrolledSession", "sessionId", "sessions", "isFirstInSection", "attendanceUrl")

  /**
   * One String adapter serves all eleven String properties, since they share the same type and no
   * qualifier annotations.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfSessionCohortAdapter:
      JsonAdapter<List<SessionCohort>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionCohort::class.java), emptySet(), "sessions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFirstInSection")

  /**
   * Volatile makes a constructor cached by one thread visible to others; concurrent first calls
   * may each look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Cohort>? = null

  /**
   * 28 is the exact length: 21 prefix characters, 6 for Cohort and 1 parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Cohort").append(')') }

  override fun fromJson(reader: JsonReader): Cohort {
    var id: String? = null
    var cohortName: String? = null
    var description: String? = null
    var relatedCourses: String? = null
    var email: String? = null
    var phoneNumberAndCode: String? = null
    var eventUrl: String? = null
    var enrollmentId: String? = null
    var enrolledSession: String? = null
    var sessionId: String? = null
    var sessions: List<SessionCohort>? = null
    var isFirstInSection: Boolean? = null
    var attendanceUrl: String? = null
    // Starts as all ones (-1); each key read clears one bit, and a key that appears twice clears
    // the same bit again while its later value replaces the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
            // Clears bit 0; a JSON null still clears it, so an explicit null is kept instead of
            // the default.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            cohortName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            description = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            relatedCourses = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            email = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            phoneNumberAndCode = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            eventUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            enrollmentId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            enrolledSession = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            sessionId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            sessions = nullableListOfSessionCohortAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            isFirstInSection = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            attendanceUrl = nullableStringAdapter.fromJson(reader)
            // Bit 12 is the last, giving thirteen bits for thirteen keys.
            mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
            // selectName returns -1 for a name outside options, so both the name and its whole
            // value, including nested objects, are consumed.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 12 leaves 0xffffe000; for example, a missing email keeps bit 4 set,
    // giving 0xffffe010 and taking the reflective path.
    return if (mask0 == 0xffffe000.toInt()) {
      Cohort(
          id = id,
          cohortName = cohortName,
          description = description,
          relatedCourses = relatedCourses,
          email = email,
          phoneNumberAndCode = phoneNumberAndCode,
          eventUrl = eventUrl,
          enrollmentId = enrollmentId,
          enrolledSession = enrolledSession,
          sessionId = sessionId,
          sessions = sessions,
          isFirstInSection = isFirstInSection,
          attendanceUrl = attendanceUrl
      )
    } else {
      // The parameter types must match Cohort's synthetic constructor exactly, with Boolean boxed
      // because the property is nullable, followed by the mask int and the marker.
      val localConstructor: Constructor<Cohort> = this.constructorRef ?:
          Cohort::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow constructor order; null fills the marker slot, and the mask tells the
      // constructor which parameters to replace with defaults.
      localConstructor.newInstance(
          id,
          cohortName,
          description,
          relatedCourses,
          email,
          phoneNumberAndCode,
          eventUrl,
          enrollmentId,
          enrolledSession,
          sessionId,
          sessions,
          isFirstInSection,
          attendanceUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Cohort?) {
    if (value_ == null) {
      // This adapter does not accept a null root value; nullSafe() wraps it so that null is
      // written instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("cohortName")
    nullableStringAdapter.toJson(writer, value_.cohortName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("relatedCourses")
    nullableStringAdapter.toJson(writer, value_.relatedCourses)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumberAndCode")
    nullableStringAdapter.toJson(writer, value_.phoneNumberAndCode)
    writer.name("eventUrl")
    nullableStringAdapter.toJson(writer, value_.eventUrl)
    writer.name("enrollmentId")
    nullableStringAdapter.toJson(writer, value_.enrollmentId)
    writer.name("enrolledSession")
    nullableStringAdapter.toJson(writer, value_.enrolledSession)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("sessions")
    nullableListOfSessionCohortAdapter.toJson(writer, value_.sessions)
    writer.name("isFirstInSection")
    nullableBooleanAdapter.toJson(writer, value_.isFirstInSection)
    writer.name("attendanceUrl")
    nullableStringAdapter.toJson(writer, value_.attendanceUrl)
    writer.endObject()
  }
}
