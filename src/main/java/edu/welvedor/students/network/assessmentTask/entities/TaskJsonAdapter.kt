/*
 * Converts JSON objects to Task instances and back through Moshi, using one child adapter per
 * property type taken from the Moshi instance at construction. Reading walks the object's keys
 * against a fixed name table, stores each recognised value in a local and clears a bit in a mask.
 * The mask then chooses between the plain Task constructor, when every key was seen, and a
 * defaults constructor found by reflection that fills in the missing ones. Writing emits every
 * property under the same key names in the same order.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Task>() {
  /**
   * Key table matched by selectName. Each name's position is the index handled by the when in
   * fromJson, and as a power of two it is also the bit cleared in the mask. A new key must
   * therefore go at the same position in all three places and in the reflective constructor
   * signature.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "aspectCount",
      "aspects", "assessmentType", "averageTime", "checkForOriginality", "competencies",
      "dateCreated", "dateUpdated", "description", "documents", "emaAssessmentId", "introduction",
      "originalityMinimum", "originalityWarning", "publicationStatus", "requirements", "scenario",
      "taskName", "taskOrder", "taskType", "referenceList", "webLinks")

  /**
   * This one adapter serves every Int? property, not only taskId, and a JSON null yields null
   * rather than an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "taskId")

  private val nullableListOfAspectAdapter: JsonAdapter<List<Aspect>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Aspect::class.java), emptySet(),
      "aspects")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assessmentType")

  /**
   * Adapter for the only non-null property; fromJson rejects a null result from it instead of
   * storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "checkForOriginality")

  private val nullableListOfCompetencyAdapter: JsonAdapter<List<Competency>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Competency::class.java),
      emptySet(), "competencies")

  private val nullableListOfDocumentAdapter: JsonAdapter<List<Document>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Document::class.java), emptySet(),
      "documents")

  private val nullableListOfWebLinkAdapter: JsonAdapter<List<WebLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebLink::class.java), emptySet(),
      "webLinks")

  @Volatile
  private var constructorRef: Constructor<Task>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Task").append(')')
   }

  override fun fromJson(reader: JsonReader): Task {
    // Mask that starts with all bits set. Bit n is cleared when the key at options index n is
    // read, so after the loop the low 23 bits still set mark the properties absent from the JSON.
    var i = -1
    var taskId: Int? = null
    var aspectCount: Int? = null
    var aspects: List<Aspect>? = null
    var assessmentType: String? = null
    var averageTime: Int? = null
    // Starts as false, but on the defaults-constructor path with its bit still set this
    // placeholder is ignored in favour of the declared default.
    var checkForOriginality: Boolean? = false
    var competencies: List<Competency>? = null
    var dateCreated: String? = null
    var dateUpdated: String? = null
    var description: String? = null
    var documents: List<Document>? = null
    var emaAssessmentId: Int? = null
    var introduction: String? = null
    var originalityMinimum: Int? = null
    var originalityWarning: Int? = null
    var publicationStatus: String? = null
    var requirements: String? = null
    var scenario: String? = null
    var taskName: String? = null
    var taskOrder: Int? = null
    var taskType: String? = null
    var referenceList: String? = null
    var webLinks: List<WebLink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // its default, and a repeated key overwrites the earlier value.
          taskId = nullableIntAdapter.fromJson(reader)
          i = i and 1.inv()
        }
        1 -> {
          aspectCount = nullableIntAdapter.fromJson(reader)
          i = i and 2.inv()
        }
        2 -> {
          aspects = nullableListOfAspectAdapter.fromJson(reader)
          i = i and 4.inv()
        }
        3 -> {
          assessmentType = nullableStringAdapter.fromJson(reader)
          i = i and 8.inv()
        }
        4 -> {
          averageTime = nullableIntAdapter.fromJson(reader)
          i = i and 16.inv()
        }
        5 -> {
          // A null here throws a JsonDataException naming the property and the reader path.
          checkForOriginality = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "checkForOriginality", "checkForOriginality", reader)
          i = i and 32.inv()
        }
        6 -> {
          competencies = nullableListOfCompetencyAdapter.fromJson(reader)
          i = i and 64.inv()
        }
        7 -> {
          dateCreated = nullableStringAdapter.fromJson(reader)
          i = i and 128.inv()
        }
        8 -> {
          dateUpdated = nullableStringAdapter.fromJson(reader)
          i = i and 256.inv()
        }
        9 -> {
          description = nullableStringAdapter.fromJson(reader)
          i = i and 512.inv()
        }
        10 -> {
          documents = nullableListOfDocumentAdapter.fromJson(reader)
          i = i and 1024.inv()
        }
        11 -> {
          emaAssessmentId = nullableIntAdapter.fromJson(reader)
          i = i and 2048.inv()
        }
        12 -> {
          introduction = nullableStringAdapter.fromJson(reader)
          i = i and 4096.inv()
        }
        13 -> {
          originalityMinimum = nullableIntAdapter.fromJson(reader)
          i = i and 8192.inv()
        }
        14 -> {
          originalityWarning = nullableIntAdapter.fromJson(reader)
          i = i and 16384.inv()
        }
        15 -> {
          publicationStatus = nullableStringAdapter.fromJson(reader)
          i = i and 32768.inv()
        }
        16 -> {
          requirements = nullableStringAdapter.fromJson(reader)
          i = i and 65536.inv()
        }
        17 -> {
          scenario = nullableStringAdapter.fromJson(reader)
          i = i and 131072.inv()
        }
        18 -> {
          taskName = nullableStringAdapter.fromJson(reader)
          i = i and 262144.inv()
        }
        19 -> {
          taskOrder = nullableIntAdapter.fromJson(reader)
          i = i and 524288.inv()
        }
        20 -> {
          taskType = nullableStringAdapter.fromJson(reader)
          i = i and 1048576.inv()
        }
        21 -> {
          referenceList = nullableStringAdapter.fromJson(reader)
          i = i and 2097152.inv()
        }
        22 -> {
          webLinks = nullableListOfWebLinkAdapter.fromJson(reader)
          i = i and 4194304.inv()
        }
      }
    }
    reader.endObject()
    // All 23 bits cleared means every key was present: -1 with bits 0 through 22 cleared is -2^23,
    // which is -8388608, so Task can be built directly. If only webLinks were missing, bit 22
    // would stay set, i would be -4194304 and the else branch would run.
    return if (i == -8388608) {
      // The JSON key referenceList feeds the reference property.
      Task(
        taskId = taskId,
        aspectCount = aspectCount,
        aspects = aspects,
        assessmentType = assessmentType,
        averageTime = averageTime,
        checkForOriginality = checkForOriginality!!,
        competencies = competencies,
        dateCreated = dateCreated,
        dateUpdated = dateUpdated,
        description = description,
        documents = documents,
        emaAssessmentId = emaAssessmentId,
        introduction = introduction,
        originalityMinimum = originalityMinimum,
        originalityWarning = originalityWarning,
        publicationStatus = publicationStatus,
        requirements = requirements,
        scenario = scenario,
        taskName = taskName,
        taskOrder = taskOrder,
        taskType = taskType,
        reference = referenceList,
        webLinks = webLinks)
    } else {
      // Finds the defaults constructor from the 23 property types in declaration order, then an
      // int mask and the marker type. The boxed and primitive choices must match Task's parameter
      // types exactly or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Task> = this.constructorRef ?:
          Task::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, List::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
       }
      // The mask is passed so that each parameter whose bit is still set takes Task's declared
      // default instead of the placeholder given here, and the trailing null fills the marker
      // slot.
      localConstructor.newInstance(
          taskId,
          aspectCount,
          aspects,
          assessmentType,
          averageTime,
          checkForOriginality,
          competencies,
          dateCreated,
          dateUpdated,
          description,
          documents,
          emaAssessmentId,
          introduction,
          originalityMinimum,
          originalityWarning,
          publicationStatus,
          requirements,
          scenario,
          taskName,
          taskOrder,
          taskType,
          referenceList,
          webLinks,
          i,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Task?) {
    if (value_ == null) {
      // A null Task is rejected; callers that need null output wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included, under the keys fromJson reads, and whether null
    // values appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("taskId")
    nullableIntAdapter.toJson(writer, value_.taskId)
    writer.name("aspectCount")
    nullableIntAdapter.toJson(writer, value_.aspectCount)
    writer.name("aspects")
    nullableListOfAspectAdapter.toJson(writer, value_.aspects)
    writer.name("assessmentType")
    nullableStringAdapter.toJson(writer, value_.assessmentType)
    writer.name("averageTime")
    nullableIntAdapter.toJson(writer, value_.averageTime)
    writer.name("checkForOriginality")
    booleanAdapter.toJson(writer, value_.checkForOriginality)
    writer.name("competencies")
    nullableListOfCompetencyAdapter.toJson(writer, value_.competencies)
    writer.name("dateCreated")
    nullableStringAdapter.toJson(writer, value_.dateCreated)
    writer.name("dateUpdated")
    nullableStringAdapter.toJson(writer, value_.dateUpdated)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("documents")
    nullableListOfDocumentAdapter.toJson(writer, value_.documents)
    writer.name("emaAssessmentId")
    nullableIntAdapter.toJson(writer, value_.emaAssessmentId)
    writer.name("introduction")
    nullableStringAdapter.toJson(writer, value_.introduction)
    writer.name("originalityMinimum")
    nullableIntAdapter.toJson(writer, value_.originalityMinimum)
    writer.name("originalityWarning")
    nullableIntAdapter.toJson(writer, value_.originalityWarning)
    writer.name("publicationStatus")
    nullableStringAdapter.toJson(writer, value_.publicationStatus)
    writer.name("requirements")
    nullableStringAdapter.toJson(writer, value_.requirements)
    writer.name("scenario")
    nullableStringAdapter.toJson(writer, value_.scenario)
    writer.name("taskName")
    nullableStringAdapter.toJson(writer, value_.taskName)
    writer.name("taskOrder")
    nullableIntAdapter.toJson(writer, value_.taskOrder)
    writer.name("taskType")
    nullableStringAdapter.toJson(writer, value_.taskType)
    // The reference property goes out under referenceList, so output read back by fromJson lands
    // in the same property.
    writer.name("referenceList")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.name("webLinks")
    nullableListOfWebLinkAdapter.toJson(writer, value_.webLinks)
    writer.endObject()
  }
}
