/*
 * Reads and writes CoachingReportCompetencyResponse as a JSON object with nine fixed keys.
 * fromJson walks the object once. It matches each key through the options table to a local slot,
 * hands the value to a per-type delegate adapter, and clears one bit of a mask for each key it
 * sees. At the end, the mask decides whether the plain constructor or a reflective defaults
 * constructor builds the result. toJson writes the same nine keys back in a fixed order through
 * the same delegates.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoachingReportCompetencyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoachingReportCompetencyResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 8
   * depend on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("competency", "competencyTitle", "competencyNumber",
      "competencyRating", "percentWidth", "assessmentPercentage", "topicTitle", "topicTitleKey",
      "topics")

  /**
   * Serves competency and competencyNumber, where a JSON null makes fromJson throw instead of
   * storing null.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "competency")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competencyTitle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentWidth")

  private val nullableListOfCoachingReportTopicResponseAdapter:
      JsonAdapter<List<CoachingReportTopicResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CoachingReportTopicResponse::class.java),
      emptySet(), "topics")

  /**
   * Holds the defaults constructor after its first lookup so later reads skip reflection; Volatile
   * makes a stored value visible across threads, and two threads racing here may both look it up
   * and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CoachingReportCompetencyResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CoachingReportCompetencyResponse").append(')') }

  override fun fromJson(reader: JsonReader): CoachingReportCompetencyResponse {
    // Starts with every bit set; bit i (value 1 shl i) is cleared when the key at options index i
    // is read, so a bit still set afterwards means that parameter takes its default.
    var _mask0 = -1
    var competency: String? = null
    var competencyTitle: String? = null
    var competencyNumber: String? = null
    var competencyRating: String? = null
    var percentWidth: Int? = null
    var assessmentPercentage: Int? = null
    var topicTitle: String? = null
    var topicTitleKey: String? = null
    var topics: List<CoachingReportTopicResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options return -1 and are skipped with their value; a key that appears twice
      // is read twice and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // competency
          val _result = stringAdapter.fromJson(reader)
          // Reached only when the key is present with a JSON null value; the error names the field
          // and the reader's path.
          if (_result == null) {
            throw Util.unexpectedNull("competency", "competency", reader)
          }
          competency = _result
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (1.inv())
        }
        1 -> {
          // competencyTitle
          competencyTitle = nullableStringAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (2.inv())
        }
        2 -> {
          // competencyNumber
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw Util.unexpectedNull("competencyNumber", "competencyNumber", reader)
          }
          competencyNumber = _result
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (4.inv())
        }
        3 -> {
          // competencyRating
          competencyRating = nullableStringAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (8.inv())
        }
        4 -> {
          // percentWidth
          percentWidth = nullableIntAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (16.inv())
        }
        5 -> {
          // assessmentPercentage
          assessmentPercentage = nullableIntAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (32.inv())
        }
        6 -> {
          // topicTitle
          topicTitle = nullableStringAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (64.inv())
        }
        7 -> {
          // topicTitleKey
          topicTitleKey = nullableStringAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (128.inv())
        }
        8 -> {
          // topics
          topics = nullableListOfCoachingReportTopicResponseAdapter.fromJson(reader)
          // Mark this parameter as present so its default is not used.
          _mask0 = _mask0 and (256.inv())
        }
      }
    }
    reader.endObject()
    // Reading all nine keys clears bits 0 to 8 of -1, leaving 0xfffffe00. For example, if only
    // competency and competencyNumber arrive, bits 0 and 2 are cleared and the mask is 0xfffffffa,
    // so the else branch runs and the other seven take their defaults. The casts to String in the
    // direct call hold because both of those bits are cleared only after a non-null read.
    if (_mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CoachingReportCompetencyResponse(
          competency = competency as String,
          competencyTitle = competencyTitle,
          competencyNumber = competencyNumber as String,
          competencyRating = competencyRating,
          percentWidth = percentWidth,
          assessmentPercentage = assessmentPercentage,
          topicTitle = topicTitle,
          topicTitleKey = topicTitleKey,
          topics = topics
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CoachingReportCompetencyResponse> =
          this.constructorRef ?:
      CoachingReportCompetencyResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two trailing arguments are the mask, which tells the constructor which parameters to
      // replace with defaults, and null for the marker parameter that gives this constructor its
      // distinct signature.
      return localConstructor.newInstance(
          competency,
          competencyTitle,
          competencyNumber,
          competencyRating,
          percentWidth,
          assessmentPercentage,
          topicTitle,
          topicTitleKey,
          topics,
          _mask0,
          null
      )
    }
  }

  /**
   * Writes every key even when its value is null; whether a null pair actually appears in the
   * output is left to the writer's own null setting.
   */
  override fun toJson(writer: JsonWriter, value_: CoachingReportCompetencyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competency")
    stringAdapter.toJson(writer, value_.competency)
    writer.name("competencyTitle")
    nullableStringAdapter.toJson(writer, value_.competencyTitle)
    writer.name("competencyNumber")
    stringAdapter.toJson(writer, value_.competencyNumber)
    writer.name("competencyRating")
    nullableStringAdapter.toJson(writer, value_.competencyRating)
    writer.name("percentWidth")
    nullableIntAdapter.toJson(writer, value_.percentWidth)
    writer.name("assessmentPercentage")
    nullableIntAdapter.toJson(writer, value_.assessmentPercentage)
    writer.name("topicTitle")
    nullableStringAdapter.toJson(writer, value_.topicTitle)
    writer.name("topicTitleKey")
    nullableStringAdapter.toJson(writer, value_.topicTitleKey)
    writer.name("topics")
    nullableListOfCoachingReportTopicResponseAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }
}
