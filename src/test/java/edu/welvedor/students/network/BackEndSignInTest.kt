/*
 * Signs in with the password grant through AuthenticationApi at its configured base URL, then
 * builds ProfileApi with AuthInterceptor.generalAuth carrying the returned access token. It checks
 * the decoded token, the profile read, the errors for a wrong password and a missing token, and
 * that a PUT edit shows on the next read. StubServer is started before and stopped after each
 * test.
 */
package edu.welvedor.students.network

import android.net.Uri
import com.squareup.moshi.Moshi
import edu.welvedor.students.mvvm.repository.auth.JWTDecoder
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.AuthenticationEndpoints
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.profile.ProfileEndpoints
import edu.welvedor.students.network.profile.entities.UpdateProfileRequest
import edu.welvedor.students.stubs.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-in and the profile through the app's own API clients, at the app's own URLs, against the back-end stand-in
 * (reached through the hosts file and trust store that pom.xml hands the test JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackEndSignInTest {

    /**
     * Built without an interceptor, since the token call is made before any session exists.
     */
    private val authenticationApi = AuthenticationApi(
        createRetrofitClient(AuthenticationEndpoints.BASE_URL),
        WGUDispatchers.createTestDispatchers(Dispatchers.IO)
    )

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    /** Signs in as LoginViewModel sends the form (the password URL-encoded) and returns the profile API of that session. */
    private suspend fun signIn(username: String, password: String): ProfileApi {
        // The password is encoded here, so callers pass it plain. A failed sign-in fails the cast.
        val token = (authenticationApi.authenticateWithUsernamePassword(username, Uri.encode(password)) as ResultNetwork.Success).data
        return ProfileApi(createRetrofitClient(ProfileEndpoints.BASE_URL, AuthInterceptor.generalAuth(token.accessToken!!, "")))
    }

    @Test
    fun signInGivesTheStudentsIdAndProfile() = runBlocking {
        val token = (authenticationApi.authenticateWithUsernamePassword("astudent", Uri.encode("Study4All!")) as ResultNetwork.Success).data
        // JWTDecoder reads the id from the access token's payload.
        assertEquals("5b0c9a4e-7d1f-4e2a-9c3b-1a2b3c4d5e6f", JWTDecoder(Moshi.Builder().build()).base64DecodeAccessToken(token.accessToken!!)?.wguUUID)

        // Signed with the token, so the profile read is authorised.
        val profileApi = ProfileApi(createRetrofitClient(ProfileEndpoints.BASE_URL, AuthInterceptor.generalAuth(token.accessToken!!, "")))
        val profile = (profileApi.getFullProfile("astudent") as ResultNetwork.Success).data
        assertEquals("astudent", profile.userName)
        assertEquals("1000001", profile.pidm)
        // The profile carries the pidm 1000001 used by the edit test.
        assertEquals("AS", profile.studentStatus)
    }

    @Test
    fun wrongPasswordAndMissingTokenComeBackAsTheServersErrors() = runBlocking {
        // Only the case of the first letter differs from the right password, so the match is
        // case-sensitive.
        val refused = authenticationApi.authenticateWithUsernamePassword("astudent", Uri.encode("study4all!")) as ResultNetwork.Error
        assertEquals(400, refused.error.httpErrorCode)
        assertEquals("Authentication failed: wrong username or password", refused.error.exception?.message)

        val anonymous = ProfileApi(createRetrofitClient(ProfileEndpoints.BASE_URL))
        // A client with no token gets 401 as an Error, not an exception.
        assertEquals(401, (anonymous.getFullProfile("astudent") as ResultNetwork.Error).error.httpErrorCode)
    }

    @Test
    fun profileEditIsSeenOnTheNextRead() = runBlocking {
        val profileApi = signIn("astudent", "Study4All!")
        val edit = UpdateProfileRequest(
            primaryPhone = "801-555-0100", preferredName = "May", mobilePhone = "801-555-0101",
            streetLine1 = "12 Main Street", streetLine2 = "", city = "Provo", state = "UT", country = "US",
            preferredEmail = "may@mail.example", zipCode = "84601", timezone = "America/Denver"
        )
        // A successful PUT yields Success(Unit).
        assertEquals(ResultNetwork.Success(Unit), profileApi.putUpdateStudentProfile("1000001", edit))

        val profile = (profileApi.getFullProfile("astudent") as ResultNetwork.Success).data
        // The same session reads the edited values back.
        assertEquals("May", profile.preferredName)
        assertEquals("Provo", profile.city)
    }
}
