package edu.welvedor.students.mvvm.repository.auth

import android.app.Application
import com.squareup.moshi.Moshi
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in reads the student's WGU id from the access token's payload (the token's second segment). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JWTDecoderTest {

    private val decoder = JWTDecoder(Moshi.Builder().build())

    private fun token(payload: String) = listOf("""{"alg":"HS256"}""", payload, "signature")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    @Test
    fun payloadGivesWguIdAndPidm() {
        // "~~~" encodes to URL-safe characters ('-', '_'), which plain Base64 would not read.
        val jwt = decoder.base64DecodeAccessToken(token("""{"wguUUID":"u-1~~~","pidm":"123","exp":1700000000,"scope":["openid"]}"""))
        assertEquals("u-1~~~", jwt?.wguUUID)
        assertEquals("123", jwt?.pidm)
        assertEquals(1700000000, jwt?.exp)
    }

    @Test
    fun aPayloadThatIsNotBase64IsRefused() {
        assertThrows(Exception::class.java) { decoder.base64DecodeAccessToken("a.%%%.c") }
    }
}
