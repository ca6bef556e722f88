/*
 * Converts UpdateProfileRequest to and from a JSON object keyed by the property names, using one
 * shared String adapter for every field. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, and rejects JSON nulls on read and absent keys once the object closes.
 * toJson writes all eleven keys in a fixed order. The options list and the fromJson branches share
 * index positions, so adding or reordering a key means changing both, plus the data class and
 * toJson.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for UpdateProfileRequest data class.
 */
class UpdateProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileRequest>() {

  /**
   * selectName returns a name's position in this list, so the order must match the 0..10 branches
   * in fromJson; for example "city" is sixth, index 5.
   */
  private val options = JsonReader.Options.of(
    "primaryPhone",
    "preferredName",
    "mobilePhone",
    "streetLine1",
    "streetLine2",
    "city",
    "state",
    "country",
    "preferredEmail",
    "zipCode",
    "timezone"
  )

  /**
   * One lookup serves all eleven fields because each is a String; the trailing name only labels
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "primaryPhone")

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateProfileRequest)"
  }

  override fun fromJson(reader: JsonReader): UpdateProfileRequest {
    // A slot stays null until its key is read. Because a JSON null is rejected on read, a null
    // left after the loop means the key was absent.
    var primaryPhone: String? = null
    var preferredName: String? = null
    var mobilePhone: String? = null
    var streetLine1: String? = null
    var streetLine2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var preferredEmail: String? = null
    var zipCode: String? = null
    var timezone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that matches nothing in options gives -1. A repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // The String adapter yields null for a JSON null, which the elvis turns into an exception
        // naming the field and the reader's path.
        0 -> primaryPhone = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("primaryPhone", "primaryPhone", reader)
        1 -> preferredName = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("preferredName", "preferredName", reader)
        2 -> mobilePhone = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("mobilePhone", "mobilePhone", reader)
        3 -> streetLine1 = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("streetLine1", "streetLine1", reader)
        4 -> streetLine2 = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("streetLine2", "streetLine2", reader)
        5 -> city = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("city", "city", reader)
        6 -> state = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("state", "state", reader)
        7 -> country = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("country", "country", reader)
        8 -> preferredEmail = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("preferredEmail", "preferredEmail", reader)
        9 -> zipCode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("zipCode", "zipCode", reader)
        10 -> timezone = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("timezone", "timezone", reader)
        -1 -> {
          // Both calls are needed: skipValue consumes the whole value, nested objects included, so
          // the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent keys are checked in this argument order, so the first one is the one reported; a body
    // lacking city and zipCode fails on city.
    return UpdateProfileRequest(
      primaryPhone ?: throw Util.missingProperty("primaryPhone", "primaryPhone", reader),
      preferredName ?: throw Util.missingProperty("preferredName", "preferredName", reader),
      mobilePhone ?: throw Util.missingProperty("mobilePhone", "mobilePhone", reader),
      streetLine1 ?: throw Util.missingProperty("streetLine1", "streetLine1", reader),
      streetLine2 ?: throw Util.missingProperty("streetLine2", "streetLine2", reader),
      city ?: throw Util.missingProperty("city", "city", reader),
      state ?: throw Util.missingProperty("state", "state", reader),
      country ?: throw Util.missingProperty("country", "country", reader),
      preferredEmail ?: throw Util.missingProperty("preferredEmail", "preferredEmail", reader),
      zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
      timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateProfileRequest?) {
    // Refuses a null request; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryPhone")
    stringAdapter.toJson(writer, value.primaryPhone)
    writer.name("preferredName")
    stringAdapter.toJson(writer, value.preferredName)
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value.mobilePhone)
    writer.name("streetLine1")
    stringAdapter.toJson(writer, value.streetLine1)
    writer.name("streetLine2")
    stringAdapter.toJson(writer, value.streetLine2)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("preferredEmail")
    stringAdapter.toJson(writer, value.preferredEmail)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.endObject()
  }
}
