/*
 * Checks the headers on two paths: AuthenticationApi built with AuthInterceptor(AuthType.Ping,
 * ...), and the shared GeneralOkHttp.okHttpClient, which signs from the process-wide
 * SessionManager. Because that session is global, startSession seeds it before each test and
 * endSession clears it afterward, so no test inherits another's session.
 */
package edu.welvedor.students.mvvm.network

import edu.welvedor.students.Secrets
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.network.createRetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The token endpoint is called with the app's Basic key (AuthType.Ping, as NetworkModule builds its
 * client); every later call goes out through GeneralOkHttp's client, signed with the session.
 */
@RunWith(RobolectricTestRunner::class)
class AuthHeadersTest {

    @get:Rule
    val server = MockWebServer()

    @Before
    fun startSession() {
        // These values are what the signed call expects: "Bearer a1" and WGU-Id "w1".
        SessionManager.authResponse = AuthResponse(accessToken = "a1")
        SessionManager.wguID = "w1"
    }

    @After
    fun endSession() {
        SessionManager.authResponse = null
        SessionManager.wguID = null
    }

    @Test
    fun tokenEndpointGetsTheBasicKeyAndNoSessionHeaders() = runBlocking {
        val secrets = Secrets()
        // A minimal token body, only enough for the call to finish.
        server.enqueue(MockResponse().setBody("""{"access_token":"h.p.s"}"""))
        AuthenticationApi(
            createRetrofitClient(server.url("/").toString(), AuthInterceptor(AuthType.Ping, secrets)),
            WGUDispatchers.createTestDispatchers(Dispatchers.IO)
        ).authenticateWithUsernamePassword("jdoe", "secret")

        val request = server.takeRequest()
        // The expected value is built from the same Secrets key rather than written out.
        assertEquals("Basic ${secrets.getAuthKeyProd(Secrets.packageName)}".trim(), request.getHeader("Authorization"))
        // There is no WGU-Id even though SessionManager holds one, so the Ping client does not
        // read the session.
        assertNull(request.getHeader("WGU-Id"))
    }

    /**
     * Queues an empty 200 and sends GET /profile through the shared client. Closing the response
     * releases the connection before the next call.
     */
    private fun call() {
        server.enqueue(MockResponse())
        GeneralOkHttp.okHttpClient.newCall(Request.Builder().url(server.url("/profile")).build()).execute().close()
    }

    @Test
    fun callsCarryBearerTokenAndWguIdOnlyWithASession() {
        call()
        val signed = server.takeRequest()
        assertEquals("Bearer a1", signed.getHeader("Authorization"))
        assertEquals("w1", signed.getHeader("WGU-Id"))
        assertEquals("Android", signed.getHeader("X-App-Platform"))

        // Only authResponse is cleared and wguID stays set, yet both headers vanish, so both
        // depend on having an authResponse.
        SessionManager.authResponse = null
        call()
        val unsigned = server.takeRequest()
        assertNull(unsigned.getHeader("Authorization"))
        assertNull(unsigned.getHeader("WGU-Id"))
    }
}
