package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.login.Credentials
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.authentication.entities.AuthResponse

import org.joda.time.DateTime

/**
 * Each session value has a property and a suspend retrieve counterpart.
 */
interface AuthRepository {
    val accessToken: String?

    /**
     * Nullable, so callers must handle having no session before reading it.
     */
    var authResponse: AuthResponse?

    suspend fun retrieveAuthResponse(): AuthResponse?
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun updateAuthResponse(authResponse: AuthResponse)

    var wguId: String?

    suspend fun retrieveWguId(): String?

    var lastAuthorizedDateTime: DateTime?

    suspend fun retrieveLastAuthorizedTime(): DateTime?

    /** Loads the in memory authentication session, if it exists.*/
    suspend fun loadAuthSessionInMemory()

    /** Checks if the most recent access token is expired by the [DateTime]
    when the user last authorized inside the app. */
    fun hasAccessTokenExpired(): Boolean

    /** Erases the stored authentication session. */
    fun eraseAuthSession()

    /** Authenticates the user with the [Credentials].
    Retrieves a refresh token and access token set included within the [AuthResponse]. */
    suspend fun loginUserSingle(credentials: Credentials): ResultRepository<AuthResponse>

    /** Refresh the access token and refresh token set. */
    suspend fun refreshAuthSession(): AuthResponse?
}
