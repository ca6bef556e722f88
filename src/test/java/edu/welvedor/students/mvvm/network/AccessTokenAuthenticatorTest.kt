/*
 * Runs a real OkHttp call, fitted only with AccessTokenAuthenticator, against a MockWebServer that
 * also answers the token endpoint for an AuthRepositoryImpl built on the same base URL. Each test
 * seeds the repository's session and installs the replies with serve. It then makes one call
 * carrying the stale bearer "old" and checks the final status, the recorded requests, what the
 * repository holds and, through Robolectric's shadow application, which activity was started.
 */
package edu.welvedor.students.mvvm.network

import android.content.Intent
import com.squareup.moshi.Moshi
import edu.welvedor.students.Secrets
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.mvvm.repository.PreferenceStore
import edu.welvedor.students.mvvm.repository.auth.AuthRepositoryImpl
import edu.welvedor.students.mvvm.repository.auth.JWTDecoder
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.network.createRetrofitClient
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A call that comes back 401 goes through AccessTokenAuthenticator: the session is refreshed on the
 * token endpoint and the call retried, or the user is sent to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenAuthenticatorTest {

    /**
     * As a JUnit rule the server starts before and shuts down after each test, so the recorded
     * requests and requestCount start empty every time.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * Shaped as header.payload.signature with a URL-safe, unpadded Base64 payload holding wguUUID
     * "w2", so JWTDecoder can read it after a refresh.
     */
    private val newToken = "h." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"wguUUID":"w2"}""".toByteArray()) + ".s"

    private val moshi = Moshi.Builder().build()

    private val authRepository = AuthRepositoryImpl(
        AuthenticationApi(
            createRetrofitClient(server.url("/").toString(), AuthInterceptor(AuthType.Ping, Secrets())),
            WGUDispatchers.createTestDispatchers(Dispatchers.IO)
        ),
        PreferenceStore(RuntimeEnvironment.getApplication(), moshi),
        JWTDecoder(moshi)
    )

    /** The API answers 401 unless the call carries the refreshed token. */
    private fun serve(tokenResponse: MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Checked first, so the refresh POST is answered whatever Authorization header it
                // carries.
                request.path == "/pingfed/as/token.oauth2" -> tokenResponse
                // Only a retry with the refreshed token succeeds. The first call with "Bearer old"
                // falls through to 401, and that is what makes OkHttp invoke the authenticator.
                request.getHeader("Authorization") == "Bearer $newToken" -> MockResponse().setBody("ok")
                else -> MockResponse().setResponseCode(401)
            }
        }
    }

    /**
     * A fresh client per call with no interceptor, so any change to Authorization on the retry
     * comes from the authenticator. use closes the response and yields the status left after any
     * retry.
     */
    private fun callApi() = OkHttpClient.Builder()
        .authenticator(AccessTokenAuthenticator(authRepository))
        .build()
        .newCall(Request.Builder().url(server.url("/courses")).header("Authorization", "Bearer old").build())
        .execute()
        .use { it.code }

    /**
     * Takes the next started activity intent, or null when none was started.
     */
    private fun startedActivity(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedWithTheNewOne() {
        authRepository.authResponse = AuthResponse(accessToken = "old", refreshToken = "r1")
        serve(MockResponse().setBody("""{"access_token":"$newToken","refresh_token":"r2","expires_in":3600}"""))

        // Traced: /courses with "old" gets 401, the refresh POST sends r1, and the retry with
        // newToken gets 200.
        assertEquals(200, callApi())
        // Discards the original /courses request, so the next one taken is the refresh POST.
        server.takeRequest()
        assertEquals("grant_type=refresh_token&refresh_token=r1", server.takeRequest().body.readUtf8())
        assertEquals(newToken, authRepository.accessToken)
        assertEquals("w2", authRepository.wguId)
    }

    @Test
    fun failedRefreshErasesTheSessionAndOpensSignIn() {
        authRepository.authResponse = AuthResponse(accessToken = "old", refreshToken = "r1")
        serve(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}"""))

        // With the refresh refused, the caller sees the original 401.
        assertEquals(401, callApi())
        assertNull(authRepository.authResponse)
        val login = startedActivity()!!
        assertEquals(ActivityLogin::class.java.name, login.component?.className)
        // NEW_TASK lets the application context start an activity, and CLEAR_TASK empties the back
        // stack under sign-in.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
    }

    @Test
    fun withoutARefreshTokenNoRefreshIsTriedAndSignInOpens() {
        authRepository.authResponse = AuthResponse(accessToken = "old")
        serve(MockResponse().setResponseCode(500))

        assertEquals(401, callApi())
        // Only /courses reached the server, so the 500 set for the token endpoint is never
        // requested.
        assertEquals(1, server.requestCount)
        assertEquals(ActivityLogin::class.java.name, startedActivity()?.component?.className)
    }
}
