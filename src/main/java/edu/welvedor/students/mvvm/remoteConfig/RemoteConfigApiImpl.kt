/*
 * Reads Firebase Remote Config values, fetching and activating the config on every read and
 * falling back to an empty string, zero or false when that task fails. A callback-based Task is
 * bridged into a Flow whose first value decides the branch.
 */
package edu.welvedor.students.mvvm.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import edu.welvedor.students.mvvm.extensions.emptyString
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class RemoteConfigApiImpl @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : RemoteConfigApi {

    // Emits whether fetching and activating the remote config succeeded
    private fun isFetchAndActivateSuccessful(): Flow<Boolean> {
        return callbackFlow {
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    trySend(true)
                } else {
                    trySend(false)
                }
            }
            // Keeps the flow open until the completion listener sends; first() then cancels it,
            // ending the wait.
            awaitClose()
        }
    }

    override suspend fun getString(key: String): String {
        // Each call starts its own fetch, so separate reads are not batched.
        return if (isFetchAndActivateSuccessful().first()) {
            firebaseRemoteConfig.getString(key)
        } else {
            emptyString()
        }
    }

    override suspend fun getLong(key: String): Long =
        if (isFetchAndActivateSuccessful().first()) firebaseRemoteConfig.getLong(key) else 0L

    override suspend fun getBoolean(key: String): Boolean {
        return if (isFetchAndActivateSuccessful().first()) {
            firebaseRemoteConfig.getBoolean(key)
        } else {
            false
        }
    }
}
