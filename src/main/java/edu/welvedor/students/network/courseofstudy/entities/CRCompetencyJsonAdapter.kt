/*
 * Converts CRCompetency objects to and from JSON with Moshi for its five keys, using the same
 * scheme as the assessment adapter. fromJson clears one mask bit per key read, constructs directly
 * when all five appeared, and otherwise goes through the cached constructor that takes the
 * defaults mask. toJson writes all five keys in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CRCompetencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CRCompetency>() {
  /**
   * selectName returns the positions 0 to 4 of these names, which must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("competencyTitle", "competencyRating", "percentWidth",
          "assessmentPercentage", "topics")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "competencyTitle")

  /**
   * This adapter is shared by percentWidth and assessmentPercentage.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentWidth")

  private val nullableListOfCRTopicAdapter: JsonAdapter<List<CRTopic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CRTopic::class.java), emptySet(),
          "topics")

  // Cached constructor taking the defaults bitmask, used when some fields are absent.
  @Volatile
  private var constructorRef: Constructor<CRCompetency>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CRCompetency").append(')')
  }

  override fun fromJson(reader: JsonReader): CRCompetency {
    var competencyTitle: String? = null
    var competencyRating: String? = null
    var percentWidth: Int? = null
    var assessmentPercentage: Int? = null
    var topics: List<CRTopic>? = null
    // All bits start set, so any of bits 0 to 4 still set after reading marks an absent key; an
    // explicit JSON null counts as present.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          competencyTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          competencyRating = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          percentWidth = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          assessmentPercentage = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          topics = nullableListOfCRTopicAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared. For example, an object with only "competencyTitle"
    // and "topics" clears 0x1 and 0x10, leaving -1 and not 0x11, which is -18, so the reflective
    // constructor fills the other three from their null defaults.
    if (mask == -32) {
      return CRCompetency(
        competencyTitle = competencyTitle,
        competencyRating = competencyRating,
        percentWidth = percentWidth,
        assessmentPercentage = assessmentPercentage,
        topics = topics
      )
    } else {
      // Parameter types are listed in declaration order, followed by the Int mask and the marker;
      // they must change together with the data class's properties.
      val localConstructor: Constructor<CRCompetency> = this.constructorRef ?:
          CRCompetency::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask decides which of the five values are replaced by defaults; the final null fills
      // the marker.
      return localConstructor.newInstance(
          competencyTitle,
          competencyRating,
          percentWidth,
          assessmentPercentage,
          topics,
          mask,
          null
      )
    }
  }

  /**
   * Null input throws; wrap the adapter with nullSafe to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: CRCompetency?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competencyTitle")
    nullableStringAdapter.toJson(writer, value_.competencyTitle)
    writer.name("competencyRating")
    nullableStringAdapter.toJson(writer, value_.competencyRating)
    writer.name("percentWidth")
    nullableIntAdapter.toJson(writer, value_.percentWidth)
    writer.name("assessmentPercentage")
    nullableIntAdapter.toJson(writer, value_.assessmentPercentage)
    writer.name("topics")
    nullableListOfCRTopicAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }
}
