/*
 * Retries requests that OkHttp reports as unauthorized, using a new bearer token. It acts only on
 * requests that already carried a Bearer header. Under a lock on the repository it either reuses a
 * token another thread has already refreshed or refreshes the session itself. If the refresh gives
 * nothing, it sends the user to login.
 */
package edu.welvedor.students.mvvm.network

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.mvvm.repository.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(
    private val authRepository: AuthRepository
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Snapshot taken before the lock; if it differs from the value read inside, another thread
        // has already refreshed.
        val accessToken = authRepository.accessToken
        if (!isRequestWithAccessToken(response)) {
            return null
        }
        synchronized(authRepository) {
            val updatedAuthRepositoryToken = authRepository.accessToken
            // An unchanged token means this thread must refresh; a changed, non-null one is reused
            // as is.
            return if (accessToken == updatedAuthRepositoryToken || updatedAuthRepositoryToken == null) {
                // With no stored token at all, no retry is attempted.
                updatedAuthRepositoryToken ?: return null

                // Blocks the OkHttp thread while the suspending refresh runs, holding the lock so
                // other failing calls wait for its result.
                val updatedCredential = runBlocking {
                    authRepository.refreshAuthSession()?.accessToken
                }

                if (updatedCredential != null) {
                    newRequestWithAccessToken(response.request, updatedCredential)
                } else {
                    WGUMobileApplication.navigateToLoginActivity()
                    null
                }
            } else {
                newRequestWithAccessToken(response.request, updatedAuthRepositoryToken)
            }
        }
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        // A missing header or any non-Bearer scheme makes the authenticator give up.
        return header != null && header.startsWith("Bearer")
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
