/*
 * Converts AssessmentAttempt to and from a JSON object with fourteen keys. fromJson matches each
 * key by its index in options and decodes the value with the adapter for its type. It also clears
 * that key's bit in a mask. After the object ends, the mask chooses between two constructors: the
 * plain one when every key appeared, or the Kotlin defaults constructor, which is found by
 * reflection once and cached in constructorRef. toJson writes every property under its key in one
 * fixed order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssessmentAttemptJsonAdapter(moshi: Moshi) : JsonAdapter<AssessmentAttempt>() {
  /**
   * Each name's position here is the index that selectName returns, so the order must match the
   * when branches in fromJson; for example, index 11 fills scheduleDateStr.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attemptNumber",
      "score",
      "status",
      "pendingApproval",
      "denied",
      "approved",
      "passed",
      "scheduleDate",
      "referredDate",
      "resultDate",
      "lastApprovalStatus",
      "scheduleDateStr",
      "referredDateStr",
      "resultDateStr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "attemptNumber")

  /**
   * This one adapter is shared by all six String? properties, not only score.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pendingApproval")

  /**
   * The boxed Long type lets the three date numbers be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "scheduleDate")

  @Volatile
  private var constructorRef: Constructor<AssessmentAttempt>? = null

  override fun fromJson(reader: JsonReader): AssessmentAttempt {
    // These locals start at the data class defaults. For an absent key, though, the defaults
    // constructor ignores the value passed and applies its own default, because that key's mask
    // bit is still set.
    var attemptNumber: Int? = 0
    var score: String? = null
    var status: String? = null
    var pendingApproval: Boolean? = false
    var denied: Boolean? = false
    var approved: Boolean? = false
    var passed: Boolean? = false
    var scheduleDate: Long? = null
    var referredDate: Long? = null
    var resultDate: Long? = null
    var lastApprovalStatus: String? = null
    var scheduleDateStr: String? = null
    var referredDateStr: String? = null
    var resultDateStr: String? = null
    // All 32 bits start set, and the branch for option index i clears bit i, so bits 0 to 13
    // record which keys were seen. Any bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1. A repeated key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          attemptNumber = intAdapter.fromJson(reader)
          // A JSON null for a non-null property throws a JsonDataException that names the field
          // and the reader path, rather than reaching the !! below.
          if (attemptNumber == null) {
            throw Util.unexpectedNull("attemptNumber", "attemptNumber", reader)
          }
          // Clears bit 0: 0xfffffffe has every bit but the lowest set, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          score = nullableStringAdapter.fromJson(reader)
          // Nullable fields clear their bit even when the JSON value is null, so an explicit null
          // is kept in place of the declared default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pendingApproval = booleanAdapter.fromJson(reader)
          if (pendingApproval == null) {
            throw Util.unexpectedNull("pendingApproval", "pendingApproval", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          denied = booleanAdapter.fromJson(reader)
          if (denied == null) {
            throw Util.unexpectedNull("denied", "denied", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          approved = booleanAdapter.fromJson(reader)
          if (approved == null) {
            throw Util.unexpectedNull("approved", "approved", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          passed = booleanAdapter.fromJson(reader)
          if (passed == null) {
            throw Util.unexpectedNull("passed", "passed", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          scheduleDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          referredDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          resultDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lastApprovalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          scheduleDateStr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          referredDateStr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          resultDateStr = nullableStringAdapter.fromJson(reader)
          // Clears bit 13, the last key. Once all fourteen bits are cleared, mask0 equals
          // 0xffffc000, which is the value tested after endObject.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present; otherwise the defaults constructor fills the missing ones.
    if (mask0 == 0xffffc000.toInt()) {
      // Every bit is cleared here, so each non-null local was set in its branch and checked there,
      // and the !! casts hold.
      return AssessmentAttempt(
          attemptNumber = attemptNumber!!,
          score = score,
          status = status,
          pendingApproval = pendingApproval!!,
          denied = denied!!,
          approved = approved!!,
          passed = passed!!,
          scheduleDate = scheduleDate,
          referredDate = referredDate,
          resultDate = resultDate,
          lastApprovalStatus = lastApprovalStatus,
          scheduleDateString = scheduleDateStr,
          referredDateString = referredDateStr,
          resultDateString = resultDateStr
      )
    } else {
      // Looks up the synthetic constructor that Kotlin emits for default arguments: the fourteen
      // property types, then an Int mask, then the defaults marker. For example, JSON with only
      // attemptNumber and score leaves mask0 at 0xfffffffc, and bits 2 to 13 make the constructor
      // apply the defaults for the other twelve properties.
      val localConstructor: Constructor<AssessmentAttempt> = this.constructorRef ?:
          AssessmentAttempt::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
              Boolean::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter. Bits of mask0 above 13 match no parameter
      // and are ignored.
      return localConstructor.newInstance(
          attemptNumber,
          score,
          status,
          pendingApproval,
          denied,
          approved,
          passed,
          scheduleDate,
          referredDate,
          resultDate,
          lastApprovalStatus,
          scheduleDateStr,
          referredDateStr,
          resultDateStr,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes the JSON names, so scheduleDateString goes out as "scheduleDateStr". Null values
   * are handed to the writer, whose own settings decide whether they are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: AssessmentAttempt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attemptNumber")
    intAdapter.toJson(writer, value_.attemptNumber)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("pendingApproval")
    booleanAdapter.toJson(writer, value_.pendingApproval)
    writer.name("denied")
    booleanAdapter.toJson(writer, value_.denied)
    writer.name("approved")
    booleanAdapter.toJson(writer, value_.approved)
    writer.name("passed")
    booleanAdapter.toJson(writer, value_.passed)
    writer.name("scheduleDate")
    nullableLongAdapter.toJson(writer, value_.scheduleDate)
    writer.name("referredDate")
    nullableLongAdapter.toJson(writer, value_.referredDate)
    writer.name("resultDate")
    nullableLongAdapter.toJson(writer, value_.resultDate)
    writer.name("lastApprovalStatus")
    nullableStringAdapter.toJson(writer, value_.lastApprovalStatus)
    writer.name("scheduleDateStr")
    nullableStringAdapter.toJson(writer, value_.scheduleDateString)
    writer.name("referredDateStr")
    nullableStringAdapter.toJson(writer, value_.referredDateString)
    writer.name("resultDateStr")
    nullableStringAdapter.toJson(writer, value_.resultDateString)
    writer.endObject()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(AssessmentAttempt)": 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AssessmentAttempt").append(')')
  }
}
