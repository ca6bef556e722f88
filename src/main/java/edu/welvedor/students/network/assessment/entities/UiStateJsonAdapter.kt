/*
 * Moshi adapter for UiState, whose six properties are all nullable strings handled by one shared
 * string adapter. fromJson fills locals key by key and clears a mask bit for each key it sees.
 * When every key is present it uses the plain constructor; otherwise it uses the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all six
 * keys in order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiState>() {
  /**
   * The order of these names fixes the indices 0 to 5 that selectName returns, matching the when
   * branches and the mask bits 0x01 to 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonAssessmentCenter",
      "buttonSchedule", "buttonRequestApproval", "buttonAwaitingApproval", "mobileState",
      "buttonTakeNow")

  /**
   * A single String adapter serves all six fields, since each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonAssessmentCenter")

  /**
   * The constructor is cached after the first partial object; if two threads race, both may look
   * it up, and each gets an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UiState>? = null

  /**
   * The capacity of 29 is the exact length of the output: 21 prefix characters, 7 for the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UiState").append(')') }

  override fun fromJson(reader: JsonReader): UiState? {
    var buttonAssessmentCenter: String? = null
    var buttonSchedule: String? = null
    var buttonRequestApproval: String? = null
    var buttonAwaitingApproval: String? = null
    var mobileState: String? = null
    var buttonTakeNow: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and clearing its bit a second time changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
          buttonAssessmentCenter = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          buttonSchedule = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          buttonRequestApproval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          buttonAwaitingApproval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          mobileState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          buttonTakeNow = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is the inverse of 0x3f, the six low bits, so this holds only when every key
    // appeared, even if its value was null.
    if (mask0 == 0xffffffc0.toInt()) {
      return UiState(
          buttonAssessmentCenter = buttonAssessmentCenter,
          buttonSchedule = buttonSchedule,
          buttonRequestApproval = buttonRequestApproval,
          buttonAwaitingApproval = buttonAwaitingApproval,
          mobileState = mobileState,
          buttonTakeNow = buttonTakeNow
      )
    } else {
      val localConstructor = constructorRef ?: 
          UiState::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // Kotlin fills each parameter whose mask bit is still set from its default. A body with only
      // mobileState leaves mask0 as 0xffffffef, so the other five fields take their null defaults.
      return localConstructor.newInstance(
          buttonAssessmentCenter,
          buttonSchedule,
          buttonRequestApproval,
          buttonAwaitingApproval,
          mobileState,
          buttonTakeNow,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UiState?) {
    // Null input throws instead of writing a JSON null; wrapping the adapter with nullSafe allows
    // null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonAssessmentCenter")
    nullableStringAdapter.toJson(writer, value_.buttonAssessmentCenter)
    writer.name("buttonSchedule")
    nullableStringAdapter.toJson(writer, value_.buttonSchedule)
    writer.name("buttonRequestApproval")
    nullableStringAdapter.toJson(writer, value_.buttonRequestApproval)
    writer.name("buttonAwaitingApproval")
    nullableStringAdapter.toJson(writer, value_.buttonAwaitingApproval)
    writer.name("mobileState")
    nullableStringAdapter.toJson(writer, value_.mobileState)
    writer.name("buttonTakeNow")
    nullableStringAdapter.toJson(writer, value_.buttonTakeNow)
    writer.endObject()
  }
}
