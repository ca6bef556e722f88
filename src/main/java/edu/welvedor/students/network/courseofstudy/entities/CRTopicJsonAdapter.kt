/*
 * Reads and writes CRTopic JSON objects with Moshi, matching eight fixed keys to the constructor
 * parameters. fromJson gathers each known key into a local and records which keys appeared in a
 * bitmask. If all eight appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, which it looks up by reflection and caches. toJson writes the same keys in
 * a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CRTopicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CRTopic>() {
  /**
   * The order of these names sets the index that selectName returns. The when branches and the
   * mask bits in fromJson depend on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicTitle", "competency",
      "pamsTopicId", "studyPlanTopicId", "studyPlanDeepLink", "domain", "subdomain",
      "isSuggestedStudy")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topicTitle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuggestedStudy")

  /**
   * Caches the defaults constructor. The field is volatile so a lookup by one thread is seen by
   * others. Two threads racing here only repeat the lookup and store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<CRTopic>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CRTopic").append(')') }

  override fun fromJson(reader: JsonReader): CRTopic {
    var topicTitle: String? = null
    var competency: String? = null
    var pamsTopicId: String? = null
    var studyPlanTopicId: String? = null
    var studyPlanDeepLink: String? = null
    var domain: String? = null
    var subdomain: String? = null
    var isSuggestedStudy: Boolean? = null
    // Starts with all 32 bits set. Reading each known key clears its own bit, from bit 0 to bit 7.
    // A bit that is still set among the low eight marks a key that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topicTitle = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the field takes the null that was read
          // instead of its default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          competency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          pamsTopicId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          studyPlanTopicId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          studyPlanDeepLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          domain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          subdomain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          isSuggestedStudy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped, or the next selectName would try to read it as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffff00 only when all eight low bits were cleared, meaning every key
    // appeared. For example, JSON with only topicTitle and domain gives 0xffffffde, which takes
    // the else branch.
    return if (mask0 == 0xffffff00.toInt()) {
      CRTopic(
        topicTitle = topicTitle,
        competency = competency,
        pamsTopicId = pamsTopicId,
        studyPlanTopicId = studyPlanTopicId,
        studyPlanDeepLink = studyPlanDeepLink,
        domain = domain,
        subdomain = subdomain,
        isSuggestedStudy = isSuggestedStudy
      )
    } else {
      // Looks up the synthetic constructor that takes the eight values plus an Int mask and a
      // marker parameter. It substitutes the declared defaults for parameters whose mask bit is
      // set. The trailing null passed in newInstance fills the marker parameter.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<CRTopic> =
        this.constructorRef ?: CRTopic::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        topicTitle,
        competency,
        pamsTopicId,
        studyPlanTopicId,
        studyPlanDeepLink,
        domain,
        subdomain,
        isSuggestedStudy,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all eight names in the options order. Whether null values are emitted depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CRTopic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicTitle")
    nullableStringAdapter.toJson(writer, value_.topicTitle)
    writer.name("competency")
    nullableStringAdapter.toJson(writer, value_.competency)
    writer.name("pamsTopicId")
    nullableStringAdapter.toJson(writer, value_.pamsTopicId)
    writer.name("studyPlanTopicId")
    nullableStringAdapter.toJson(writer, value_.studyPlanTopicId)
    writer.name("studyPlanDeepLink")
    nullableStringAdapter.toJson(writer, value_.studyPlanDeepLink)
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value_.domain)
    writer.name("subdomain")
    nullableStringAdapter.toJson(writer, value_.subdomain)
    writer.name("isSuggestedStudy")
    nullableBooleanAdapter.toJson(writer, value_.isSuggestedStudy)
    writer.endObject()
  }
}
