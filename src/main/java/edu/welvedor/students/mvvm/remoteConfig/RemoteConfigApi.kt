/*
 * Suspending lookups of remote configuration values by key.
 */
package edu.welvedor.students.mvvm.remoteConfig

interface RemoteConfigApi {
    suspend fun getString(key: String): String
    suspend fun getLong(key: String): Long
    suspend fun getBoolean(key: String): Boolean
}
