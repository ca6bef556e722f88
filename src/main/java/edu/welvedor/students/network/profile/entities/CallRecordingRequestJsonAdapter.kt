/*
 * Converts CallRecordingRequest to and from JSON objects through Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per value type once, and fromJson and
 * toJson reuse them for every field. Reading collects fields into nullable locals in whatever key
 * order they arrive, then builds the object. A null or missing name or flag raises Moshi's
 * JsonDataException, while alertAcknowledged may be absent or null.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * This [JsonAdapter] implementation for [CallRecordingRequest] was generated
 *
 * @property options [JsonReader.Options] that contain all the object's keys in order of precedence.
 * @property stringAdapter [JsonAdapter] for type [String]
 * @property booleanAdapter [JsonAdapter] for type [Boolean]
 */
class CallRecordingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallRecordingRequest>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson: "status" is 2 and "alertAcknowledged" is 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("firstName", "lastName", "status", "alertAcknowledged")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Adapter for the required flag; fromJson treats a null result from it as an error naming both
   * the property and the "status" key.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")
  /**
   * Boxed Boolean adapter, so a JSON null for the acknowledgement is kept as null rather than
   * rejected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isAcknowledged")

  /**
   * Capacity 42 is only a size hint and equals the length of
   * "GeneratedJsonAdapter(CallRecordingRequest)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CallRecordingRequest").append(')') }

  override fun fromJson(reader: JsonReader): CallRecordingRequest {
    var firstName: String? = null
    var lastName: String? = null
    var isEnabled: Boolean? = null
    var isAcknowledged: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence in the object wins.
      when (reader.selectName(options)) {
        0 -> firstName =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
                "firstName", reader)

        1 -> lastName =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
                "lastName", reader)

        2 -> isEnabled =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEnabled",
                "status", reader)

        3 -> isAcknowledged = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"firstName":"A","lastName":"B"} leaves isEnabled null, so this throws a
    // missing-property error naming "status"; a missing alertAcknowledged just yields null.
    return CallRecordingRequest(
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        isEnabled = isEnabled ?: throw missingProperty("isEnabled", "status", reader),
        isAcknowledged = isAcknowledged)
  }

  override fun toJson(writer: JsonWriter, value_: CallRecordingRequest?) {
    // Null is refused instead of being written as JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("status")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("alertAcknowledged")
    // The key is always emitted, with a null value when isAcknowledged is null, subject to the
    // writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.isAcknowledged)
    writer.endObject()
  }
}
