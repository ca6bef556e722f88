/*
 * Stores an auth response as JSON, a last-authorized time as a string and an ID string in a
 * Preferences DataStore, and can wipe them. Each save runs its own edit transaction, so saveToken
 * does not record a time; saveLastAuthorizedTime must be called on its own. Each read takes the
 * first snapshot of the data flow and turns any exception into null, so null can mean a missing
 * value, an unparseable value or a failed read.
 */
package edu.welvedor.students.mvvm.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import edu.welvedor.students.mvvm.utils.dataStore
import edu.welvedor.students.network.authentication.entities.AuthResponse
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime

class PreferenceStore(
    val context: Context,
    moshi: Moshi
) {
    private val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * The adapter writes AuthResponse to JSON on save and parses it back on read, so stored tokens
     * follow that class's JSON shape.
     */
    private val authTokenAdapter: JsonAdapter<AuthResponse> = moshi.adapter(AuthResponse::class.java)

    private object PreferencesKeys {
        val TOKEN_KEY = stringPreferencesKey("token_key")
        val TOKEN_UPDATE_TIME = stringPreferencesKey("token_update_time")
        val WGU_ID = stringPreferencesKey("WGU_ID")
    }

    suspend fun clearDataStore() {
        // Clearing removes every key in this DataStore, not only the three declared here.
        dataStore.edit {
            it.clear()
        }
    }

    suspend fun saveToken(token: AuthResponse) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.TOKEN_KEY] = authTokenAdapter.toJson(token)
        }
    }

    suspend fun retrieveLastAuthorizedTime(): DateTime? {
        return try {
            val preferences = dataStore.data.first()
            // This parses the string that DateTime.toString wrote in saveLastAuthorizedTime; any
            // parse failure ends in the catch and gives null.
            DateTime.parse(preferences[PreferencesKeys.TOKEN_UPDATE_TIME])
        } catch (e: Exception) {
            null
        }
    }

    suspend fun saveLastAuthorizedTime(dateTime: DateTime) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.TOKEN_UPDATE_TIME] = dateTime.toString()
        }
    }

    suspend fun saveWGUId(wguId: String) {
        dataStore.edit {
            it[PreferencesKeys.WGU_ID] = wguId
        }
    }

    suspend fun retrieveAuthResponse(): AuthResponse? {
        return try {
            val preferences = dataStore.data.first()
            preferences[PreferencesKeys.TOKEN_KEY]?.let { authTokenAdapter.fromJson(it) }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun retrieveWguId(): String? {
        return try {
            val preferences = dataStore.data.first()
            preferences[PreferencesKeys.WGU_ID]
        } catch (e: Exception) {
            null
        }
    }
}
