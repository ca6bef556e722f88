/*
 * Turns a token string into a JWT. It base64url-decodes the payload segment and parses that JSON
 * with Moshi; the other segments are never read.
 */
package edu.welvedor.students.mvvm.repository.auth

import android.util.Base64
import com.squareup.moshi.Moshi
import java.nio.charset.Charset

class JWTDecoder(val moshi: Moshi) {

    /**
     * A token with no dot throws IndexOutOfBoundsException from the split rather than the wrapped
     * exception.
     */
    fun base64DecodeAccessToken(token: String): JWT? {

        // The payload is the second dot-separated segment of the token
        val byteArray = try {
            // URL_SAFE decodes the '-' and '_' characters token segments use instead of '+' and
            // '/'.
            Base64.decode(
                token.split(".")[1],
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )
        } catch (e: IllegalArgumentException) {
            throw Exception("Received bytes didn't correspond to a valid Base64 encoded string.", e)
        }

        // Android's default charset is UTF-8.
        val jwtString = String(byteArray, Charset.defaultCharset())

        val adapter = moshi.adapter(JWT::class.java)
        return adapter.fromJson(jwtString)
    }
}
