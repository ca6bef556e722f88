/*
 * Calls AuthenticationApi through a client with no interceptor, pointed at a MockWebServer. It
 * checks the form POSTed for the password grant and how a 200, a 400 and an unreachable server map
 * to ResultNetwork's Success, Error and FatalError.
 */
package edu.welvedor.students.network

import edu.welvedor.students.network.authentication.AuthenticationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sign-in token call as AuthRepositoryImpl makes it, against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticationApiTest {

    @get:Rule
    val server = MockWebServer()

    /**
     * Builds a new client each time, still aimed at the server's URL after shutdown.
     */
    private fun api() = AuthenticationApi(
        createRetrofitClient(server.url("/").toString()),
        WGUDispatchers.createTestDispatchers(Dispatchers.IO)
    )

    @Test
    fun signInPostsThePasswordGrantAsEncodedAndReadsTheTokens() = runBlocking {
        server.enqueue(
            MockResponse()
                .setBody("""{"access_token":"h.p.s","refresh_token":"r1","token_type":"Bearer","expires_in":3600}""")
        )
        // LoginViewModel sends the password already URL-encoded.
        val result = api().authenticateWithUsernamePassword("jdoe", "p%40ss") as ResultNetwork.Success

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/pingfed/as/token.oauth2", request.path)
        // The password arrives as passed in, so %40 is not encoded a second time.
        assertEquals("grant_type=password&username=jdoe&password=p%40ss", request.body.readUtf8())
        assertEquals("h.p.s", result.data.accessToken)
        assertEquals("r1", result.data.refreshToken)
        // expires_in is read as a Long.
        assertEquals(3600L, result.data.expiresIn)
    }

    @Test
    fun refusedSignInAndUnreachableServerMapToTheirResults() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"error":"invalid_grant","error_description":"Invalid username or password"}""")
        )
        val refused = api().authenticateWithUsernamePassword("jdoe", "wrong") as ResultNetwork.Error
        // A 400 becomes Error carrying the status code.
        assertEquals(400, refused.error.httpErrorCode)
        // error_description becomes the exception message.
        assertEquals("Invalid username or password", refused.error.exception?.message)

        // Once shut down, the connection fails; the result is FatalError and nothing is thrown.
        server.shutdown()
        assertTrue(api().authenticateWithUsernamePassword("jdoe", "secret") is ResultNetwork.FatalError)
    }
}
