/*
 * Exposes the two token requests as suspend calls that switch to the injected IO dispatcher and
 * pass the Retrofit response through getResult to produce a ResultNetwork. The endpoint proxy is
 * built once, on first use, and shared by both calls.
 */
package edu.welvedor.students.network.authentication

import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

@Singleton
class AuthenticationApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: WGUDispatchers
) {

    /**
     * Lazy, so Retrofit builds the proxy on the first request rather than at injection time.
     */
    private val authenticationEndpoints: AuthenticationEndpoints by lazy {
        retrofitClient.create(AuthenticationEndpoints::class.java)
    }

    suspend fun authenticateWithUsernamePassword(
        username: String,
        password: String,
    ): ResultNetwork<AuthResponse> {
        // withContext runs the request on dispatcher.io and suspends the caller until the result
        // returns.
        return withContext(dispatcher.io) {
            getResult {
                authenticationEndpoints.passwordAuthentication(
                    username = username,
                    password = password
                )
            }
        }
    }

    suspend fun refreshToken(
        refreshToken: String
    ): ResultNetwork<AuthResponse> {
        return withContext(dispatcher.io) {
            getResult {
                // Only the token is passed; the interface default supplies the refresh_token grant
                // type.
                authenticationEndpoints.refreshPingToken(
                    refreshToken = refreshToken
                )
            }
        }
    }
}
