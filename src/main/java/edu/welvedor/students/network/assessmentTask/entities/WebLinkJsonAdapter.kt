/*
 * Reads and writes WebLink JSON objects through Moshi, using one shared String? adapter and one
 * shared Int? adapter for its five properties. fromJson records in a bit mask which keys appeared
 * and builds WebLink directly when all five were seen, otherwise through a cached defaults
 * constructor found by reflection. toJson writes all five keys back in table order.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "hyperlinkId",
      "taskId", "title", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hyperlinkId")

  @Volatile
  private var constructorRef: Constructor<WebLink>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("WebLink").append(')')
   }

  override fun fromJson(reader: JsonReader): WebLink {
    // Each key read clears its bit, from 1 for description up to 16 for url; with all five read, i
    // is -1 with bits 0 to 4 cleared, which is -32.
    var i = -1
    var description: String? = null
    var hyperlinkId: Int? = null
    var taskId: Int? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the table are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          i = i and 1.inv()
        }
        1 -> {
          hyperlinkId = nullableIntAdapter.fromJson(reader)
          i = i and 2.inv()
        }
        2 -> {
          taskId = nullableIntAdapter.fromJson(reader)
          i = i and 4.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          i = i and 8.inv()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          i = i and 16.inv()
        }
      }
    }
    reader.endObject()
    return if (i == -32) {
      WebLink(
        description = description,
        hyperlinkId = hyperlinkId,
        taskId = taskId,
        title = title,
        url = url)
    } else {
      // For example, with url missing, bit 16 stays set and i is -16. The constructor taking the
      // five property types, an int mask and the marker is then looked up once and cached.
      val localConstructor: Constructor<WebLink> = this.constructorRef ?:
          WebLink::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
       }
      // Bits still set in i make WebLink use its declared null default for those parameters, while
      // a key given as explicit null has already cleared its bit.
      localConstructor.newInstance(
          description,
          hyperlinkId,
          taskId,
          title,
          url,
          i,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebLink?) {
    // A null WebLink is rejected, so writing one needs nullSafe() wrapping.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("hyperlinkId")
    nullableIntAdapter.toJson(writer, value_.hyperlinkId)
    writer.name("taskId")
    nullableIntAdapter.toJson(writer, value_.taskId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
