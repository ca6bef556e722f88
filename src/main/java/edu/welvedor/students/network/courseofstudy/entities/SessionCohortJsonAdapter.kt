/*
 * Maps a JSON object to a SessionCohort and back, reading eight named fields that are all nullable
 * strings or booleans. fromJson matches each key against options, decodes the value with the
 * string or boolean adapter, and clears that field's bit in mask0. If all eight keys were seen, it
 * calls the constructor directly. Otherwise it passes mask0 to a reflected constructor so the
 * class's defaults fill the absent fields. toJson writes the same eight names in the same order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionCohortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionCohort>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "isFull",
      "passDeadLine", "passEndDate", "endDate", "liveEventDayAndTime", "deadLine")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null and isFull and both
   * pass flags can hold it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFull")

  /**
   * The reflected default-argument constructor is looked up once and cached. Two threads may both
   * look it up, and whichever stores last wins.
   */
  @Volatile
  private var constructorRef: Constructor<SessionCohort>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SessionCohort").append(')') }

  override fun fromJson(reader: JsonReader): SessionCohort {
    var id: String? = null
    var startDate: String? = null
    var isFull: Boolean? = null
    var passDeadLine: Boolean? = null
    var passEndDate: Boolean? = null
    var endDate: String? = null
    var liveEventDayAndTime: String? = null
    var deadLine: String? = null
    // All 32 bits start set. Each field read clears its own bit, for example id clears bit 0 and
    // deadLine clears bit 7. An explicit JSON null still clears the bit, so it overrides a
    // default, while a missing key leaves the bit set. A repeated key clears the same bit again,
    // and its later value replaces the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          isFull = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          passDeadLine = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          passEndDate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          liveEventDayAndTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          deadLine = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Names not in options are skipped together with their values, so unknown fields are
          // ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF00 means bits 0 to 7 are all cleared, so every field was present and no default is
    // needed.
    if (mask0 == 0xFFFFFF00.toInt()) {
      return SessionCohort(id, startDate, isFull, passDeadLine, passEndDate, endDate,
          liveEventDayAndTime, deadLine)
    }
    // This Kotlin default-argument constructor takes the eight values, then the mask, then a
    // marker. Any field whose mask bit is still set gets its declared default.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SessionCohort> =
        this.constructorRef ?:
        SessionCohort::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        startDate,
        isFull,
        passDeadLine,
        passEndDate,
        endDate,
        liveEventDayAndTime,
        deadLine,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionCohort?) {
    // Null input is rejected here; nullSafe() must wrap this adapter to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("isFull")
    nullableBooleanAdapter.toJson(writer, value_.isFull)
    writer.name("passDeadLine")
    nullableBooleanAdapter.toJson(writer, value_.passDeadLine)
    writer.name("passEndDate")
    nullableBooleanAdapter.toJson(writer, value_.passEndDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("liveEventDayAndTime")
    nullableStringAdapter.toJson(writer, value_.liveEventDayAndTime)
    writer.name("deadLine")
    nullableStringAdapter.toJson(writer, value_.deadLine)
    writer.endObject()
  }
}
