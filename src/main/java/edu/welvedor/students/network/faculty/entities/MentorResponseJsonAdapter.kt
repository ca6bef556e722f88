/*
 * Converts MentorResponse to and from a JSON object. Reading walks the object's keys once and
 * matches each key against a fixed option list. It stores each value in a local and clears that
 * key's bit in a mask, and it skips unknown keys. When all sixteen keys were seen, the primary
 * constructor builds the result; otherwise a cached reflective constructor receives the mask so
 * that absent properties take their defaults. Writing emits all sixteen keys in option-list order.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MentorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MentorResponse>() {
  /**
   * A key's position in this list is the index selectName returns and the bit of mask0 that key
   * owns, so the order must match the when branches: "lastName" is 0 and "courseGroupEmail" is 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastName",
      "courseCode", "salesforceId", "bio", "officeHours", "type", "courseTitle",
      "mentorPhotoURLLastUpdated", "firstName", "photoUrl", "fullEmailPhotoUrl",
      "emailAddress", "phoneNumber", "pidm", "standardEmailPhotoUrl",
      "courseGroupEmail")

  /**
   * This one adapter is shared by all fourteen String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastName")

  private val nullableOfficeHoursAdapter: JsonAdapter<OfficeHours?> =
      moshi.adapter(OfficeHours::class.java, emptySet(), "officeHours")

  private val nullableFacultyGroupResponseAdapter: JsonAdapter<FacultyGroupResponse?> =
      moshi.adapter(FacultyGroupResponse::class.java, emptySet(), "courseGroupEmail")

  /**
   * Set on the first read that lacks some key, then reused; it is volatile so a value stored by
   * one thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MentorResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MentorResponse").append(')')
    }

  /**
   * A key whose value is JSON null still counts as present; beginObject fails if the reader is not
   * positioned at an object.
   */
  override fun fromJson(reader: JsonReader): MentorResponse? {
    var lastName: String? = null
    var courseCode: String? = null
    var salesforceId: String? = null
    var bio: String? = null
    var officeHours: OfficeHours? = null
    var type: String? = null
    var courseTitle: String? = null
    var mentorPhotoURLLastUpdated: String? = null
    var firstName: String? = null
    var photoUrl: String? = null
    var fullEmailPhotoUrl: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var pidm: String? = null
    var standardEmailPhotoUrl: String? = null
    var courseGroupEmail: FacultyGroupResponse? = null
    // Bit i stays set while option i has not been seen; starting at -1 marks every property
    // missing, including the upper 16 bits that no key ever clears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the option index of the next key, or -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          // Clears bit 0 to record lastName as present even when its value was null; each branch
          // below clears its own index.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          courseCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          salesforceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          bio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          officeHours = nullableOfficeHoursAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          courseTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          mentorPhotoURLLastUpdated = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          photoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          fullEmailPhotoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          pidm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          standardEmailPhotoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          courseGroupEmail = nullableFacultyGroupResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Drops unknown keys together with their values, so extra fields in the input do not
          // break the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals the start value with exactly bits 0 to 15 cleared, meaning every key appeared. With
    // only lastName and bio present, the mask is -1 minus bits 0 and 3, which is 0xfffffff6, so
    // the else branch runs.
    if (mask0 == 0xffff0000.toInt()) {
      return MentorResponse(
          lastName = lastName,
          courseCode = courseCode,
          salesforceId = salesforceId,
          bio = bio,
          officeHours = officeHours,
          type = type,
          courseTitle = courseTitle,
          mentorPhotoURLLastUpdated = mentorPhotoURLLastUpdated,
          firstName = firstName,
          photoUrl = photoUrl,
          fullEmailPhotoUrl = fullEmailPhotoUrl,
          emailAddress = emailAddress,
          phoneNumber = phoneNumber,
          pidm = pidm,
          standardEmailPhotoUrl = standardEmailPhotoUrl,
          courseGroupEmail = courseGroupEmail
      )
    } else {
      // Kotlin's default-arguments constructor takes the sixteen values, an int whose set bits ask
      // for each default, and a marker argument, so passing mask0 gives missing properties their
      // null default.
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef 
      if (localConstructor == null) {
        localConstructor = MentorResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            OfficeHours::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, FacultyGroupResponse::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Cached so that the reflective lookup runs only once per adapter.
        this.constructorRef = localConstructor
      }
      // Call the constructor with all parameters including the mask.
      return localConstructor.newInstance(
          /* args[0] */ lastName,
          /* args[1] */ courseCode,
          /* args[2] */ salesforceId,
          /* args[3] */ bio,
          /* args[4] */ officeHours,
          /* args[5] */ type,
          /* args[6] */ courseTitle,
          /* args[7] */ mentorPhotoURLLastUpdated,
          /* args[8] */ firstName,
          /* args[9] */ photoUrl,
          /* args[10] */ fullEmailPhotoUrl,
          /* args[11] */ emailAddress,
          /* args[12] */ phoneNumber,
          /* args[13] */ pidm,
          /* args[14] */ standardEmailPhotoUrl,
          /* args[15] */ courseGroupEmail,
          /* args[16] */ mask0,
          /* args[17] */ null
      )
    }
  }

  /**
   * Writes all sixteen names in option-list order, passing each value through its property's
   * adapter; a null MentorResponse is rejected here rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: MentorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value_.courseCode)
    writer.name("salesforceId")
    nullableStringAdapter.toJson(writer, value_.salesforceId)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value_.bio)
    writer.name("officeHours")
    nullableOfficeHoursAdapter.toJson(writer, value_.officeHours)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("courseTitle")
    nullableStringAdapter.toJson(writer, value_.courseTitle)
    writer.name("mentorPhotoURLLastUpdated")
    nullableStringAdapter.toJson(writer, value_.mentorPhotoURLLastUpdated)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("fullEmailPhotoUrl")
    nullableStringAdapter.toJson(writer, value_.fullEmailPhotoUrl)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("pidm")
    nullableStringAdapter.toJson(writer, value_.pidm)
    writer.name("standardEmailPhotoUrl")
    nullableStringAdapter.toJson(writer, value_.standardEmailPhotoUrl)
    writer.name("courseGroupEmail")
    nullableFacultyGroupResponseAdapter.toJson(writer, value_.courseGroupEmail)
    writer.endObject()
  }
}
