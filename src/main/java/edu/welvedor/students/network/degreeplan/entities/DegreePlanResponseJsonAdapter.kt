/*
 * Converts DegreePlanResponse to and from JSON. fromJson reads one object key by key, matches each
 * name against a fixed option list, and passes each value to one of four shared value adapters. It
 * also clears one bit of a mask for every known key it sees. At the end, the mask decides whether
 * to call the plain constructor or Kotlin's defaults constructor, which is looked up by reflection
 * once and then cached. toJson writes the same fifteen names in the same order.
 */
package edu.welvedor.students.network.degreeplan.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class DegreePlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DegreePlanResponse>() {

  /**
   * selectName returns a key's position in this list, so the when branches 0 to 14 and the mask
   * bit 1 shl index all depend on this exact order. Inserting a key here shifts every later branch
   * and bit.
   */
  private val options = JsonReader.Options.of(
      "id",
      "name",
      "currentPlan",
      "terms",
      "pidm",
      "uuid",
      "includeTransferTerm",
      "lastFaaTermCode",
      "fillerTerms",
      "numberOfCompletedTerms",
      "completedCus",
      "currentTermCompletedCus",
      "transferCus",
      "earnedCus",
      "fieldExperienceUrl"
  )

  /**
   * javaObjectType gives the boxed Integer type, so the adapter can carry null. Each adapter is
   * shared by all fields of its type, and the trailing name only labels lookup errors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currentPlan")
  /**
   * The parameterized type makes Moshi resolve a list adapter whose elements go through whatever
   * adapter it has for TermResponse.
   */
  private val nullableListOfNullableTermResponseAdapter: JsonAdapter<List<TermResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TermResponse::class.java), emptySet(), "terms")

  /**
   * The constructor is resolved lazily on the first payload that lacks a key. Volatile lets other
   * threads see the cached value, and threads that race may each look it up, with the last write
   * kept.
   */
  @Volatile
  private var constructorRef: Constructor<DegreePlanResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DegreePlanResponse)"

  override fun fromJson(reader: JsonReader): DegreePlanResponse? {
    var id: Int? = null
    var name: String? = null
    var currentPlan: Boolean? = null
    var terms: List<TermResponse>? = null
    var pidm: String? = null
    var uuid: String? = null
    var includeTransferTerm: Boolean? = null
    var lastFaaTermCode: String? = null
    var fillerTerms: String? = null
    var numberOfCompletedTerms: Int? = null
    var completedCus: Int? = null
    var currentTermCompletedCus: Int? = null
    var transferCus: Int? = null
    var earnedCus: Int? = null
    var fieldExperienceUrl: String? = null
    // The mask starts as all ones. Each key that is read clears bit 1 shl index, even when its
    // JSON value is null. For example, a payload with only id and name leaves -1 & ~1 & ~2 =
    // 0xFFFFFFFC.
    var mask = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be consumed as well, or the next hasNext/selectName
          // would land on that value instead of a name.
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // An explicit JSON null gives null here and still clears bit 4, so it overrides the
          // default false rather than falling back to it.
          currentPlan = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          terms = nullableListOfNullableTermResponseAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          includeTransferTerm = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          lastFaaTermCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          fillerTerms = nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          numberOfCompletedTerms = nullableIntAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        10 -> {
          completedCus = nullableIntAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          currentTermCompletedCus = nullableIntAdapter.fromJson(reader)
          mask = mask and 2048.inv()
        }
        12 -> {
          transferCus = nullableIntAdapter.fromJson(reader)
          mask = mask and 4096.inv()
        }
        13 -> {
          earnedCus = nullableIntAdapter.fromJson(reader)
          mask = mask and 8192.inv()

        }
        14 -> {
          fieldExperienceUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 16384.inv()
        }
      }
    }

    // If a duplicate key appears, its later value overwrites the earlier one, and clearing its bit
    // again changes nothing.
    reader.endObject()

    // All fields were present, so no defaults are needed.
    if (mask == 0xffff8000.toInt()) {
      // 0xffff8000 is -1 with its low 15 bits cleared, which means each of the 15 keys was read at
      // least once, so no parameter needs its default.
      return DegreePlanResponse(
          id = id,
          name = name,
          currentPlan = currentPlan,
          terms = terms,
          pidm = pidm,
          uuid = uuid,
          includeTransferTerm = includeTransferTerm,
          lastFaaTermCode = lastFaaTermCode, fillerTerms = fillerTerms,
          numberOfCompletedTerms = numberOfCompletedTerms,
          completedCus = completedCus,
          currentTermCompletedCus = currentTermCompletedCus,
          transferCus = transferCus,
          earnedCus = earnedCus,
          fieldExperienceUrl = fieldExperienceUrl
      )
    } else {
      // The volatile field is read once into a local, so the null check and the use see the same
      // value.
      val localConstructor: Constructor<DegreePlanResponse>? = this.constructorRef
      val objectsConstructor: Constructor<DegreePlanResponse> = if (localConstructor != null) {
        localConstructor
      } else {
        // This is the synthetic constructor Kotlin generates for default arguments: the 15 field
        // types, then an int whose set bits mark parameters to replace with their defaults, then a
        // marker type that keeps its signature distinct.
        val newLocalConstructor = DegreePlanResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
        Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = newLocalConstructor
        newLocalConstructor
      }
      // The mask goes through unchanged. With 0xFFFFFFFC, bits 0 and 1 are clear, so id and name
      // keep the values read, while every other parameter takes its default, for example false for
      // currentPlan and null for terms. The final null fills the marker slot.
      return objectsConstructor.newInstance(id,
          name,
          currentPlan,
          terms,
          pidm,
          uuid,
          includeTransferTerm,
          lastFaaTermCode,
          fillerTerms,
          numberOfCompletedTerms,
          completedCus,
          currentTermCompletedCus,
          transferCus,
          earnedCus,
          fieldExperienceUrl,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DegreePlanResponse?) {
    if (value_ == null) {
      // A null root cannot be written here. The adapter's nullSafe() wrapper writes it as JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    // For a null property, the nullable adapter writes a JSON null. Whether the name and null stay
    // in the output depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("currentPlan")
    nullableBooleanAdapter.toJson(writer, value_.currentPlan)
    writer.name("terms")
    nullableListOfNullableTermResponseAdapter.toJson(writer, value_.terms)
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("includeTransferTerm")
    nullableBooleanAdapter.toJson(writer, value_.includeTransferTerm)
    writer.name("lastFaaTermCode")
    nullableStringAdapter.toJson(writer, value_.lastFaaTermCode)
    writer.name("fillerTerms")
    nullableStringAdapter.toJson(writer, value_.fillerTerms)
    writer.name("numberOfCompletedTerms")
    nullableIntAdapter.toJson(writer, value_.numberOfCompletedTerms)
    writer.name("completedCus")
    nullableIntAdapter.toJson(writer, value_.completedCus)
    writer.name("currentTermCompletedCus")
    nullableIntAdapter.toJson(writer, value_.currentTermCompletedCus)
    writer.name("transferCus")
    nullableIntAdapter.toJson(writer, value_.transferCus)
    writer.name("earnedCus")
    nullableIntAdapter.toJson(writer, value_.earnedCus)
    writer.name("fieldExperienceUrl")
    nullableStringAdapter.toJson(writer, value_.fieldExperienceUrl)
    // Every property is written on each call, so a default from the data class comes out as an
    // explicit value, such as false, not as a missing key.
    writer.endObject()
  }
}
