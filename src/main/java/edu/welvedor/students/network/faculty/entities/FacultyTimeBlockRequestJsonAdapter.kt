/*
 * Converts FacultyTimeBlockRequest to and from a JSON object of eleven fields. The two pidm
 * properties use the snake_case keys student_pidm and mentor_pidm. fromJson accepts names in any
 * order through the options table, keeps one local per field and clears one bit of mask0 for each
 * field it reads. When every field is present it calls the primary constructor; otherwise it calls
 * the reflected default-argument constructor, so absent fields get the data class defaults. toJson
 * writes all eleven fields in options order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacultyTimeBlockRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacultyTimeBlockRequest>() {
  /**
   * Order matters here: a name's index is both its case number in fromJson and its bit in mask0,
   * so duration is index 2 and bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "programId",
      "duration", "student_pidm", "mentor_pidm", "unixStartTime", "unixEndTime", "clientTimezone",
      "campaignTimezone", "appointmentType", "maxNumberOfSlots")

  /**
   * This one adapter serves all four nullable String fields: locationId, programId, clientTimezone
   * and appointmentType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "duration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "studentPidm")

  /**
   * campaignTimezone is the only non-nullable String property, so it gets its own adapter that
   * must not yield null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "campaignTimezone")

  /**
   * The constructor is looked up on the first object that is missing a field, then reused; two
   * racing threads only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FacultyTimeBlockRequest>? = null

  /**
   * The capacity 45 is the exact length of "GeneratedJsonAdapter(FacultyTimeBlockRequest)".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FacultyTimeBlockRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): FacultyTimeBlockRequest {
    reader.beginObject()
            var locationId: String? = null
            var programId: String? = null
            // The primitive locals start at 0 only as placeholders. While a field's bit stays set,
            // the constructor ignores the value passed for it and uses the default instead.
            var duration: Int = 0
            var studentPidm: Long = 0L
            var mentorPidm: Long = 0L
            var unixStartTime: Long = 0L
            var unixEndTime: Long = 0L
            var clientTimezone: String? = null
            // This local is nullable only until read, because bit 8 is cleared only after a
            // non-null value is stored. That makes the cast in the full-object branch hold.
            var campaignTimezone: String? = null
            var appointmentType: String? = null
            var maxNumberOfSlots: Long = 0L
            var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          programId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          // A JSON null for a non-nullable property throws through Util.unexpectedNull, which
          // names both the Kotlin property and the JSON key, for example studentPidm and
          // student_pidm.
          duration = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("duration", "duration", reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          studentPidm = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("studentPidm", "student_pidm", reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          mentorPidm = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mentorPidm", "mentor_pidm", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          unixStartTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unixStartTime", "unixStartTime", reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          unixEndTime = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unixEndTime", "unixEndTime", reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          clientTimezone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          campaignTimezone = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("campaignTimezone", "campaignTimezone", reader)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
        9 -> {
          appointmentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffdff).toInt()
        }
        10 -> {
          maxNumberOfSlots = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxNumberOfSlots", "maxNumberOfSlots", reader)
          mask0 = mask0 and (0xfffffbff).toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffff800 has bits 0 through 10 clear, which happens only when all eleven names appeared at
    // least once.
    if (mask0 == 0xfffff800.toInt()) {
      return FacultyTimeBlockRequest(
          locationId = locationId,
          programId = programId,
          duration = duration,
          studentPidm = studentPidm,
          mentorPidm = mentorPidm,
          unixStartTime = unixStartTime,
          unixEndTime = unixEndTime,
          clientTimezone = clientTimezone,
          campaignTimezone = campaignTimezone as String,
          appointmentType = appointmentType,
          maxNumberOfSlots = maxNumberOfSlots
      )
    }

    var localConstructor = constructorRef

    if (localConstructor == null) {
      // The parameters mirror the eleven properties in declaration order, followed by the Int mask
      // and the DefaultConstructorMarker. Kotlin provides this constructor because every property
      // has a default.
      localConstructor = FacultyTimeBlockRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // For example, JSON with only duration and student_pidm gives mask0 0xfffffff3. The other nine
    // fields then take their defaults, such as campaignTimezone "America/Denver" and
    // maxNumberOfSlots 84.
    return localConstructor.newInstance(
        locationId,
        programId,
        duration,
        studentPidm,
        mentorPidm,
        unixStartTime,
        unixEndTime,
        clientTimezone,
        campaignTimezone,
        appointmentType,
        maxNumberOfSlots,
        mask0,
        null  // DefaultConstructorMarker
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: FacultyTimeBlockRequest?) {
    // Nullable fields are still written when they are null, which leaves it to the writer whether
    // null values are emitted.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("locationId")
    nullableStringAdapter.toJson(writer, value_.locationId)

    writer.name("programId")
    nullableStringAdapter.toJson(writer, value_.programId)

    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)

    writer.name("student_pidm")
    longAdapter.toJson(writer, value_.studentPidm)

    writer.name("mentor_pidm")
    longAdapter.toJson(writer, value_.mentorPidm)

    writer.name("unixStartTime")
    longAdapter.toJson(writer, value_.unixStartTime)

    writer.name("unixEndTime")
    longAdapter.toJson(writer, value_.unixEndTime)

    writer.name("clientTimezone")
    nullableStringAdapter.toJson(writer, value_.clientTimezone)

    writer.name("campaignTimezone")
    stringAdapter.toJson(writer, value_.campaignTimezone)

    writer.name("appointmentType")
    nullableStringAdapter.toJson(writer, value_.appointmentType)

    writer.name("maxNumberOfSlots")
    longAdapter.toJson(writer, value_.maxNumberOfSlots)

    writer.endObject()
  }
}
