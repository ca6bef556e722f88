/*
 * Stores and reads boolean flags in one preferences DataStore. writeBoolean suspends while it
 * edits the value under a key, and readBool gives a Flow that emits that key's value whenever the
 * stored data changes.
 */
package edu.welvedor.students.mvvm.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Property delegate
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "dataStorePref")

suspend fun Context.writeBoolean(key:String, value:Boolean){
    dataStore.edit { preferences ->
        preferences[booleanPreferencesKey(key)] = value
    }
}

fun Context.readBool(key: String): Flow<Boolean> {
    return dataStore.data.map {
        val getKeyValue = it[booleanPreferencesKey(key)]
        // A key that was never written reads as false.
        getKeyValue ?: false
    }
}
