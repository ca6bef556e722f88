/*
 * Converts JWT objects to and from JSON objects with Moshi, mapping nineteen named keys one-to-one
 * onto JWT constructor parameters. Reading walks the object once. It stores each known key's value
 * in a local and clears that key's bit in a mask, and it skips unknown keys. When every key was
 * seen, the primary constructor is called. Otherwise a defaults constructor, found by reflection,
 * receives the mask so that absent keys take JWT's default values. Writing emits all nineteen keys
 * in the same fixed order. The three delegate adapters and the cached constructor are the state
 * kept between calls.
 */
package edu.welvedor.students.mvvm.repository.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JWTJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWT>() {
  /**
   * Order matters here. selectName returns the index of the matched key in this list, and that
   * index is also the bit cleared in fromJson. Reordering the list means changing both the when
   * branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner_id", "client_id", "cn",
      "exp", "givenName", "mail", "pidm", "scope", "sn", "username", "wguBannerID",
      "wguLevelOneRole", "wguLevelTwoRole", "wguPIDM", "wguRecordStatus", "wguUUID",
      "wguUserStatus", "wgu_role_one", "wgu_role_two")

  /**
   * This one String adapter serves all seventeen string keys; the trailing name only labels error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "banner_id")

  /**
   * The boxed Integer type lets a JSON null for exp be stored as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "exp")

  /**
   * Elements are read through Moshi's Any adapter, so they arrive as strings, Doubles, Booleans,
   * maps or nested lists, not as typed values.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "scope")

  /**
   * Looked up on the first read that lacks some key, then reused. There is no lock, so two
   * concurrent first reads may both do the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JWT>? = null

  /**
   * Fixed label naming the target type, for logs and debugging.
   */
  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("JWT").append(')') }

  override fun fromJson(reader: JsonReader): JWT {
    // All bits start set, and each key seen clears bit n for option index n, so a bit still set
    // means the key was absent. For example, an object holding only exp clears bit 3, leaving
    // 0xfffffff7.
    var mask0 = -1
    var banner_id: String? = null
    var client_id: String? = null
    var cn: String? = null
    var exp: Int? = null
    var givenName: String? = null
    var mail: String? = null
    var pidm: String? = null
    var scope: List<Any>? = null
    var sn: String? = null
    var username: String? = null
    var wguBannerID: String? = null
    var wguLevelOneRole: String? = null
    var wguLevelTwoRole: String? = null
    var wguPIDM: String? = null
    var wguRecordStatus: String? = null
    var wguUUID: String? = null
    var wguUserStatus: String? = null
    var wgu_role_one: String? = null
    var wgu_role_two: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banner_id = nullableStringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so an explicit null replaces any
          // default. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          client_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          exp = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          givenName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          mail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          scope = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          wguBannerID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          wguLevelOneRole = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          wguLevelTwoRole = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          wguPIDM = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          wguRecordStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          wguUUID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          wguUserStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          wgu_role_one = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          wgu_role_two = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays whole, which keeps the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff80000 is -1 with its low nineteen bits cleared, which means every key was present. No
    // defaults are needed then, and the reflective path is avoided.
    if (mask0 == 0xfff80000.toInt()) {
      return JWT(
        banner_id = banner_id,
        client_id = client_id,
        cn = cn,
        exp = exp,
        givenName = givenName,
        mail = mail,
        pidm = pidm,
        scope = scope,
        sn = sn,
        username = username,
        wguBannerID = wguBannerID,
        wguLevelOneRole = wguLevelOneRole,
        wguLevelTwoRole = wguLevelTwoRole,
        wguPIDM = wguPIDM,
        wguRecordStatus = wguRecordStatus,
        wguUUID = wguUUID,
        wguUserStatus = wguUserStatus,
        wgu_role_one = wgu_role_one,
        wgu_role_two = wgu_role_two
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter list must match JWT's defaults constructor exactly: the nineteen field
        // types in declaration order, then the int mask, then the marker type. A mismatch throws
        // NoSuchMethodException on first use.
        constructorRef = JWT::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Arguments follow that same order. The mask tells the constructor which parameters to
      // replace with their defaults, and null fills the marker slot.
      return constructorRef.newInstance(
          banner_id,
          client_id,
          cn,
          exp,
          givenName,
          mail,
          pidm,
          scope,
          sn,
          username,
          wguBannerID,
          wguLevelOneRole,
          wguLevelTwoRole,
          wguPIDM,
          wguRecordStatus,
          wguUUID,
          wguUserStatus,
          wgu_role_one,
          wgu_role_two,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JWT?) {
    if (value_ == null) {
      // Null input is rejected rather than written. Wrapping this adapter with nullSafe() makes it
      // write a JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in option order, including those holding null. Whether null pairs
    // appear in the output depends on the writer's serializeNulls setting.
    writer.name("banner_id")
    nullableStringAdapter.toJson(writer, value_.banner_id)
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value_.client_id)
    writer.name("cn")
    nullableStringAdapter.toJson(writer, value_.cn)
    writer.name("exp")
    nullableIntAdapter.toJson(writer, value_.exp)
    writer.name("givenName")
    nullableStringAdapter.toJson(writer, value_.givenName)
    writer.name("mail")
    nullableStringAdapter.toJson(writer, value_.mail)
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("scope")
    // Elements go back through the Any adapter, which writes whatever runtime types the list
    // holds.
    nullableListOfAnyAdapter.toJson(writer, value_.scope)
    writer.name("sn")
    nullableStringAdapter.toJson(writer, value_.sn)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("wguBannerID")
    nullableStringAdapter.toJson(writer, value_.wguBannerID)
    writer.name("wguLevelOneRole")
    nullableStringAdapter.toJson(writer, value_.wguLevelOneRole)
    writer.name("wguLevelTwoRole")
    nullableStringAdapter.toJson(writer, value_.wguLevelTwoRole)
    writer.name("wguPIDM")
    nullableStringAdapter.toJson(writer, value_.wguPIDM)
    writer.name("wguRecordStatus")
    nullableStringAdapter.toJson(writer, value_.wguRecordStatus)
    writer.name("wguUUID")
    nullableStringAdapter.toJson(writer, value_.wguUUID)
    writer.name("wguUserStatus")
    nullableStringAdapter.toJson(writer, value_.wguUserStatus)
    writer.name("wgu_role_one")
    nullableStringAdapter.toJson(writer, value_.wgu_role_one)
    writer.name("wgu_role_two")
    nullableStringAdapter.toJson(writer, value_.wgu_role_two)
    writer.endObject()
  }
}
