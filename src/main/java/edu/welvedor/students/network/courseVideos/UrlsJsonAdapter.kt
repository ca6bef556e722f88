/*
 * Converts Urls to and from JSON objects, reading each of seven keys through one shared nullable
 * String adapter and writing all seven back in a fixed order. fromJson records which keys appeared
 * in a bit mask. When all seven appeared it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor, which is looked up once by reflection and cached in constructorRef,
 * so missing keys take their declared defaults.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlsJsonAdapter(moshi: Moshi) : JsonAdapter<Urls>() {
  /**
   * The position of a name in this list is the value selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ViewerUrl", "EmbedUrl",
      "ShareSettingsUrl", "DownloadUrl", "CaptionDownloadUrl", "EditorUrl", "ThumbnailUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "viewerUrl")

  @Volatile
  private var constructorRef: Constructor<Urls>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Urls").append(')')
  }

  override fun fromJson(reader: JsonReader): Urls {
    // Starts with every bit set, and reading key i clears bit i, so any bit still set marks a key
    // that never appeared. A JSON null still clears its bit and stores null.
    var mask0 = -1
    var viewerUrl: String? = null
    var embedUrl: String? = null
    var shareSettingsUrl: String? = null
    var downloadUrl: String? = null
    var captionDownloadUrl: String? = null
    var editorUrl: String? = null
    var thumbnailUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader ends up on the next name and not on this entry's
          // value.
          reader.skipValue()
        }
        0 -> {
            viewerUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            embedUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            shareSettingsUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            downloadUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            captionDownloadUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            editorUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            thumbnailUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // This value is -1 with the low seven bits cleared, which means all seven keys were read.
    // Example: with only ViewerUrl and EmbedUrl present, the mask is 0xfffffffc, so the reflective
    // path runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Urls(
          viewerUrl,
          embedUrl,
          shareSettingsUrl,
          downloadUrl,
          captionDownloadUrl,
          editorUrl,
          thumbnailUrl)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Urls::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(
          viewerUrl,
          embedUrl,
          shareSettingsUrl,
          downloadUrl,
          captionDownloadUrl,
          editorUrl,
          thumbnailUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Whether null fields are emitted or dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Urls?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ViewerUrl")
    nullableStringAdapter.toJson(writer, value.viewerUrl)
    writer.name("EmbedUrl")
    nullableStringAdapter.toJson(writer, value.embedUrl)
    writer.name("ShareSettingsUrl")
    nullableStringAdapter.toJson(writer, value.shareSettingsUrl)
    writer.name("DownloadUrl")
    nullableStringAdapter.toJson(writer, value.downloadUrl)
    writer.name("CaptionDownloadUrl")
    nullableStringAdapter.toJson(writer, value.captionDownloadUrl)
    writer.name("EditorUrl")
    nullableStringAdapter.toJson(writer, value.editorUrl)
    writer.name("ThumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.endObject()
  }
}
