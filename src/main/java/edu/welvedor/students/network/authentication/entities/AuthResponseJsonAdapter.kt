/*
 * Converts AuthResponse to and from a JSON object. fromJson walks the object and records in a bit
 * mask which keys it saw. It then builds the result with the plain constructor when all four keys
 * were present. Otherwise it uses Kotlin's default-argument constructor, looked up by reflection
 * and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package edu.welvedor.students.network.authentication.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResponse>() {
    /**
     * The indices that selectName returns (0 to 3) follow this order and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
        "token_type", "expires_in")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

    /**
     * Set by the first fromJson call that needs defaults. Concurrent first calls may each look it
     * up, and the last write is reused.
     */
    @Volatile
    private var constructorRef: Constructor<AuthResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        // All bits start set. Bit i is cleared once the key at option index i is read, even when
        // its value is null, so an explicit null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    expiresIn = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when the four low bits are all clear. For example, a body with only
        // access_token and token_type leaves mask0 at 0xfffffffa, so the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return AuthResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                tokenType = tokenType,
                expiresIn = expiresIn
            )
        } else {
            val localConstructor: Constructor<AuthResponse> = this.constructorRef ?:
                AuthResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit tells the constructor to use that parameter's declared default, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                accessToken,
                refreshToken,
                tokenType,
                expiresIn,
                mask0,
                null
            )
        }
    }

    /**
     * A null object throws instead of being written as JSON null. Null property values are passed
     * to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }
}
