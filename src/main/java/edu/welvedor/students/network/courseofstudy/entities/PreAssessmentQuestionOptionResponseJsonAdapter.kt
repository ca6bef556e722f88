/*
 * Converts PreAssessmentQuestionOptionResponse to and from JSON for Moshi. fromJson matches keys
 * against a fixed name table and records which of the five properties appeared in a bitmask. It
 * then calls either the plain constructor or a cached constructor that fills in defaults. toJson
 * writes all five properties in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreAssessmentQuestionOptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreAssessmentQuestionOptionResponse>() {
  /**
   * Order matters: selectName returns these indices, and the when branches and mask bits 0 to 4
   * depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("studentAnswer", "correctAnswer",
      "answerChoice", "option", "answerSequence")

  /**
   * One adapter serves all four nullable String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "studentAnswer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "answerSequence")

  /**
   * Cached on first use; concurrent first calls may each look it up, which only repeats the
   * reflection.
   */
  @Volatile
  private var constructorRef: Constructor<PreAssessmentQuestionOptionResponse>? = null

  override fun fromJson(reader: JsonReader): PreAssessmentQuestionOptionResponse {
    var studentAnswer: String? = null
    var correctAnswer: String? = null
    var answerChoice: String? = null
    var option: String? = null
    var answerSequence: Int = 0
    // Starts with all bits set; reading a property clears its bit, so any bit still set later
    // means that property was absent and takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          studentAnswer = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          correctAnswer = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          answerChoice = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          option = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // A JSON null here throws, because answerSequence is a non-null Int.
          answerSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "answerSequence", "answerSequence", reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, so every one of the five keys was seen, even if
    // some held null values.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters present, we can instantiate directly
      return PreAssessmentQuestionOptionResponse(
        studentAnswer = studentAnswer,
        correctAnswer = correctAnswer,
        answerChoice = answerChoice,
        option = option,
        answerSequence = answerSequence
      )
    }

    // Some properties were absent, use the constructor that fills in defaults
    val localConstructor = constructorRef ?:
        PreAssessmentQuestionOptionResponse::class.java.getDeclaredConstructor(
		String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace. For example, if only
    // answerSequence was present, bits 0 to 3 stay set and the four strings take their null
    // defaults. The final null fills the marker slot.
    return localConstructor.newInstance(
      studentAnswer,
      correctAnswer,
      answerChoice,
      option,
      answerSequence,
      mask,
      null
	)
  }

  /**
   * Rejects a null value instead of writing JSON null; wrapping this adapter with nullSafe()
   * handles nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PreAssessmentQuestionOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("studentAnswer")
    nullableStringAdapter.toJson(writer, value_.studentAnswer)
    writer.name("correctAnswer")
    nullableStringAdapter.toJson(writer, value_.correctAnswer)
    writer.name("answerChoice")
    nullableStringAdapter.toJson(writer, value_.answerChoice)
    writer.name("option")
    nullableStringAdapter.toJson(writer, value_.option)
    writer.name("answerSequence")
    intAdapter.toJson(writer, value_.answerSequence)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PreAssessmentQuestionOptionResponse")
          .append(')')
    }
}
