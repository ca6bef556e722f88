/*
 * Converts SMSSettingsResponse to and from JSON with Moshi. fromJson matches each key to an index
 * in a fixed list and decodes its value with one shared nullable adapter per type. It also clears
 * bits in a mask for the two constructor parameters that have defaults. toJson writes all nine
 * keys in the same order. The reflective constructor, which is needed only when a default must
 * apply, is looked up once and cached in a volatile field.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SMSSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SMSSettingsResponse>() {
  /**
   * selectName returns the position in this list, or -1, and the when in fromJson relies on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pidm", "username", "phoneNumber",
      "smsOptedIn", "smsConfirmedDate", "messagesPerMonth", "lastOptInSentDate", "status",
      "nextOptInSendDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pidm")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "smsOptedIn")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "messagesPerMonth")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastOptInSentDate")

  /**
   * Volatile makes a constructor found on one thread visible to others. A race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SMSSettingsResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SMSSettingsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SMSSettingsResponse {
    var pidm: String? = null
    var username: String? = null
    var phoneNumber: String? = null
    var smsOptedIn: Boolean? = null
    var smsConfirmedDate: String? = null
    var messagesPerMonth: Int? = null
    var lastOptInSentDate: Long? = null
    var status: String? = null
    var nextOptInSendDate: Long? = null
    // Every bit starts set, and bit n stands for parameter n. A set bit means "use the default",
    // so decoding a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pidm = nullableStringAdapter.fromJson(reader)
        1 -> username = nullableStringAdapter.fromJson(reader)
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> {
          smsOptedIn = nullableBooleanAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3, value 8, which is smsOptedIn as the fourth parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> smsConfirmedDate = nullableStringAdapter.fromJson(reader)
        5 -> {
          messagesPerMonth = nullableIntAdapter.fromJson(reader)
          // 0xffffffdf clears bit 5, value 32, which is messagesPerMonth as the sixth parameter.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> lastOptInSentDate = nullableLongAdapter.fromJson(reader)
        7 -> status = nullableStringAdapter.fromJson(reader)
        8 -> nextOptInSendDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffd7 is -1 with bits 3 and 5 cleared, which means both defaulted keys were present.
    // The other parameters have no defaults, so their bits never matter. JSON lacking
    // messagesPerMonth leaves the mask at 0xfffffff7 and takes the reflective path.
    return if (mask0 == 0xffffffd7.toInt()) {
      SMSSettingsResponse(
        pidm = pidm,
        username = username,
        phoneNumber = phoneNumber,
        smsOptedIn = smsOptedIn,
        smsConfirmedDate = smsConfirmedDate,
        messagesPerMonth = messagesPerMonth,
        lastOptInSentDate = lastOptInSentDate,
        status = status,
        nextOptInSendDate = nextOptInSendDate
      )
    } else {
      // The synthetic default-arguments constructor takes the nine values plus the int mask and a
      // marker parameter.
      val localConstructor: Constructor<SMSSettingsResponse> = this.constructorRef ?:
          SMSSettingsResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each bit still set, the constructor uses false or -1 in place of the null that is
      // passed.
      localConstructor.newInstance(
          pidm,
          username,
          phoneNumber,
          smsOptedIn,
          smsConfirmedDate,
          messagesPerMonth,
          lastOptInSentDate,
          status,
          nextOptInSendDate,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SMSSettingsResponse?) {
    if (value_ == null) {
      // A null top-level value throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are written whatever their values. Whether null values keep their key in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("smsOptedIn")
    nullableBooleanAdapter.toJson(writer, value_.smsOptedIn)
    writer.name("smsConfirmedDate")
    nullableStringAdapter.toJson(writer, value_.smsConfirmedDate)
    writer.name("messagesPerMonth")
    nullableIntAdapter.toJson(writer, value_.messagesPerMonth)
    writer.name("lastOptInSentDate")
    nullableLongAdapter.toJson(writer, value_.lastOptInSentDate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("nextOptInSendDate")
    nullableLongAdapter.toJson(writer, value_.nextOptInSendDate)
    writer.endObject()
  }
}
