/*
 * Keeps the signed-in user's authentication state in memory and in PreferenceStore, and calls
 * AuthenticationApi to log in and refresh tokens. Login and refresh both map ResultNetwork to
 * ResultRepository with the same three-way when. updateAuthResponse takes a new token, sets the
 * in-memory fields, decodes the access token for the id, and hands persistence to a coroutine
 * launched on mainScope with the IO dispatcher. hasAccessTokenExpired and refreshAuthSession read
 * only the in-memory fields, so loadAuthSessionInMemory has to run before them after a restart.
 * eraseAuthSession clears memory and blocks until the store is cleared.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.login.Credentials
import edu.welvedor.students.mvvm.repository.PreferenceStore
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.entities.AuthResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import timber.log.Timber

/**
 * mainScope defaults to MainScope(), so saveToken's writes are not tied to the caller's coroutine;
 * a test can pass its own scope.
 */
class AuthRepositoryImpl @Inject constructor(
    private val authenticationApi: AuthenticationApi,
    val preferenceStore: PreferenceStore,
    val jwtDecoder: JWTDecoder,
    private val mainScope: CoroutineScope = MainScope()
) : AuthRepository {

    @Volatile
    override var authResponse: AuthResponse? = null

    override var lastAuthorizedDateTime: DateTime? = null

    override var wguId: String? = null

    override val accessToken: String?
        get() = authResponse?.accessToken

    override suspend fun loginUserSingle(
        credentials: Credentials
    ): ResultRepository<AuthResponse> {
        Timber.tag("AuthRepositoryImpl.loginUserSingle").d("Auth loginUserSingle Username --%s--",  credentials.username)
        // An Error with no exception gets a generic Exception, so ResultRepository.Error always
        // holds a throwable; a FatalError passes its error through unchanged.
        return when (val response = authenticationApi.authenticateWithUsernamePassword(
                credentials.username,
                credentials.password
            )) {
            is ResultNetwork.Error ->
                ResultRepository.Error(
                    error = response.error.exception
                        ?: Exception("UnKnown Error Occurred"),
                    httpErrorCode = response.error.httpErrorCode,
                    message = response.error.message
                )
            is ResultNetwork.FatalError -> ResultRepository.Error(response.error)
            is ResultNetwork.Success ->
                ResultRepository.Success(data = response.data)
        }
    }

    private suspend fun refreshToken(token: String): ResultRepository<AuthResponse> =
        when (val response = authenticationApi.refreshToken(token)) {
            is ResultNetwork.Error ->
                ResultRepository.Error(
                    error = response.error.exception
                        ?: Exception("UnKnown Error Occurred"),
                    httpErrorCode = response.error.httpErrorCode,
                    message = response.error.message
                )
            is ResultNetwork.FatalError -> ResultRepository.Error(response.error)
            is ResultNetwork.Success ->
                ResultRepository.Success(data = response.data)
        }

    /**
     * Returns the launched Job without awaiting it, so updateAuthResponse returns before the store
     * is written, and a read from the store straight after may still see the previous token.
     */
    private fun saveToken(
        token: AuthResponse,
        lastAuthTime: DateTime,
        wguID: String
    ) = mainScope.launch(Dispatchers.IO) {
        SessionManager.wguID = wguID
        SessionManager.authResponse = token
        preferenceStore.saveToken(token)
        preferenceStore.saveLastAuthorizedTime(lastAuthTime)
        preferenceStore.saveWGUId(wguID)
    }

    override fun updateAuthResponse(authResponse: AuthResponse) {
        this.authResponse = authResponse

        lastAuthorizedDateTime = DateTime.now()
        // If accessToken is null, wguId keeps its earlier value and SessionManager.wguID is not
        // set here, though saveToken still sets it.
        authResponse.accessToken?.let { accessToken ->
            val jwt = jwtDecoder.base64DecodeAccessToken(accessToken)

            // A token that fails to decode sets wguId to null, which then triggers the "Invalid
            // WGUId" event below.
            wguId = jwt?.wguUUID
            Timber.tag("AuthRepositoryImpl.updateAuthResponse").d("Updating wgu-Id %s", wguId)
            SessionManager.wguID = wguId
        }


        if(wguId == null){
            EventLogger.logEvent("Invalid WGUId")
        }

        // lastAuthorizedDateTime was assigned a few lines above, so the non-null assertion holds
        // here.
        saveToken(authResponse, lastAuthorizedDateTime!!, wguId ?: "")
    }

    override suspend fun retrieveAuthResponse(): AuthResponse? = preferenceStore.retrieveAuthResponse()

    override suspend fun retrieveLastAuthorizedTime(): DateTime? =
        preferenceStore.retrieveLastAuthorizedTime()

    override suspend fun retrieveWguId(): String? = preferenceStore.retrieveWguId()

    override suspend fun loadAuthSessionInMemory() {
        authResponse = retrieveAuthResponse()
        wguId = retrieveWguId()
        lastAuthorizedDateTime = retrieveLastAuthorizedTime()
    }

    override fun hasAccessTokenExpired(): Boolean {
        val compareTo = DateTime.now()
        Timber.tag("AuthRepositoryImpl.hasAccessTokenExpired").d("AuthRepository Compare To"+compareTo)
        val storedDate = getAccessTokenExpirationDate()
        Timber.tag("AuthRepositoryImpl.hasAccessTokenExpired").d("AuthRepository StoredDate "+storedDate)


          // Example: a token saved at 10:00 with expiresIn 3600 expires at 11:00; at 11:00:01
          // isAfter gives true, and at exactly 11:00 it gives false.
          return compareTo.isAfter(storedDate)
    }

    override fun eraseAuthSession() {
        authResponse = null
        lastAuthorizedDateTime = null
        wguId = null

        // runBlocking holds the calling thread until the store is cleared, so a login right after
        // starts from empty storage.
        runBlocking {
            preferenceStore.clearDataStore()
        }
    }

    private fun isSessionValid(): Boolean = lastAuthorizedDateTime != null && authResponse != null

    // Without a valid session the token is treated as already expired.
    private fun getAccessTokenExpirationDate(): DateTime =
        if (!isSessionValid()) {
            DateTime.now().minusDays(1)
        } else {
            // With no expiresIn the offset is 0, so the token counts as expired as soon as any
            // time has passed since lastAuthorizedDateTime.
            lastAuthorizedDateTime!!.plusSeconds(authResponse?.expiresIn?.toInt() ?: 0)
        }

    /**
     * Returns null with no network call when there is no refresh token; on success the new
     * response goes through updateAuthResponse, and on any failure the whole session is erased.
     */
    override suspend fun refreshAuthSession(): AuthResponse? =
        authResponse?.refreshToken?.let { refreshToken ->
            when (val tokenResponse = refreshToken(refreshToken)) {
                is ResultRepository.Success -> {
                    tokenResponse.data.also { atr ->
                        updateAuthResponse(atr)
                    }
                }
                else -> {
                    eraseAuthSession()
                    Timber.e("Failed to refresh token")
                    null
                }
            }
        }
}
