/*
 * Maps PreAssessmentQuestionItemResponse to and from a JSON object with the keys subQuestionText,
 * options and optionCount. Each key is decoded by its own Moshi adapter, and the options array
 * goes through a List adapter for PreAssessmentQuestionOptionResponse. fromJson clears one bit in
 * mask0 for each key it sees and uses the plain constructor when all three appear. Otherwise the
 * cached reflective defaults constructor receives the mask, so absent properties keep their
 * declared defaults.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreAssessmentQuestionItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreAssessmentQuestionItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subQuestionText", "options",
      "optionCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subQuestionText")

  private val nullableListOfPreAssessmentQuestionOptionResponseAdapter:
      JsonAdapter<List<PreAssessmentQuestionOptionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PreAssessmentQuestionOptionResponse::class.java), emptySet(), "options")

  /**
   * Non-null adapter: a JSON null for optionCount is rejected below rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "optionCount")

  @Volatile
  private var constructorRef: Constructor<PreAssessmentQuestionItemResponse>? = null

  /**
   * Capacity 55 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("PreAssessmentQuestionItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PreAssessmentQuestionItemResponse {
    var subQuestionText: String? = null
    var options: List<PreAssessmentQuestionOptionResponse>? = null
    // This 0 is only a placeholder; when optionCount is missing, its bit stays set and the
    // constructor's default is used instead.
    var optionCount: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options means the key list, because the local options variable shadows the field.
      when (reader.selectName(this.options)) {
        0 -> {
          subQuestionText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          options = nullableListOfPreAssessmentQuestionOptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // Util.unexpectedNull builds a JsonDataException naming the key and the reader path, so
          // "optionCount": null fails the whole parse.
          optionCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionCount",
              "optionCount", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a JSON object with only optionCount gives mask0 0xfffffffb, so subQuestionText
    // and options fall back to null.
    if (mask0 == 0xfffffff8.toInt()) {
      return PreAssessmentQuestionItemResponse(
        subQuestionText = subQuestionText,
        options = options,
        optionCount = optionCount
      )
    }
    val localConstructor: Constructor<PreAssessmentQuestionItemResponse> = this.constructorRef ?:
        PreAssessmentQuestionItemResponse::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      subQuestionText,
      options,
      optionCount,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreAssessmentQuestionItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subQuestionText")
    nullableStringAdapter.toJson(writer, value_.subQuestionText)
    writer.name("options")
    nullableListOfPreAssessmentQuestionOptionResponseAdapter.toJson(writer, value_.options)
    writer.name("optionCount")
    intAdapter.toJson(writer, value_.optionCount)
    writer.endObject()
  }
}
