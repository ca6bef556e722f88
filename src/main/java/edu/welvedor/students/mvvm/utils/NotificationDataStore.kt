package edu.welvedor.students.mvvm.utils

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationDataStore @Inject constructor(@ApplicationContext private val context: Context) {
    companion object {
        /**
         * Stored values live in the file with this name, so changing the name starts from an empty
         * store. Held by the companion, so every instance shares the one DataStore of the file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_datastore")
    }

    // To put a value.
    suspend fun setShowInactivityNotificationGuide(value: Boolean) {
        // Uses the same key the getter reads. Until a value is written, the getter emits true.
        context.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey("WeCareAboutYourSuccessMessageReceived")] = value
        }
    }

    // To get a value.
    fun getShowInactivityNotificationGuide(): Flow<Boolean> =
        context.dataStore.data
            .map { preferences ->
                preferences[booleanPreferencesKey("WeCareAboutYourSuccessMessageReceived")] ?: true
            }

}
