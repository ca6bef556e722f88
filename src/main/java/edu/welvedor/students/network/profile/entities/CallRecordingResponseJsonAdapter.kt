/*
 * Reads and writes CallRecordingResponse as a JSON object with Moshi's streaming API. Both
 * properties share one boxed Boolean adapter, so either key may be absent or null and fromJson
 * never fails on a missing field. Unknown keys are skipped, and toJson writes both keys in a fixed
 * order.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This [JsonAdapter] was generated for [CallRecordingResponse].
 *
 * @property options JsonReader.Options
 * @property nullableBooleanAdapter JsonAdapter<Boolean?>
 */
class CallRecordingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallRecordingResponse>() {
  /**
   * selectName returns 0 or 1 by this order, matching the when branches; the first key uses the
   * JSON spelling, not the property's.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("alertAcknowledgmentExpired", "callRecordingEnabled")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "alertAcknowledgementExpired")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CallRecordingResponse").append(')') }

  override fun fromJson(reader: JsonReader): CallRecordingResponse {
    var alertAcknowledgementExpired: Boolean? = null
    var callRecordingEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves its local at null, so the result carries null and callers must
        // handle it.
        0 -> alertAcknowledgementExpired = nullableBooleanAdapter.fromJson(reader)
        1 -> callRecordingEnabled = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CallRecordingResponse(
        alertAcknowledgementExpired = alertAcknowledgementExpired,
        callRecordingEnabled = callRecordingEnabled)
  }

  override fun toJson(writer: JsonWriter, value_: CallRecordingResponse?) {
    // Null input is refused; both keys are then written, with null values when the properties are
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertAcknowledgmentExpired")
    nullableBooleanAdapter.toJson(writer, value_.alertAcknowledgementExpired)
    writer.name("callRecordingEnabled")
    nullableBooleanAdapter.toJson(writer, value_.callRecordingEnabled)
    writer.endObject()
  }
}
