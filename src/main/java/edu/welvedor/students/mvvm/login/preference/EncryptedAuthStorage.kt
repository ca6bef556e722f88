/*
 * Keeps the login username and password in an encrypted SharedPreferences file. Keys are encrypted
 * with AES256-SIV and values with AES256-GCM, under a master key held in the Android Keystore. The
 * two properties read and write through getData and setData with fixed keys, and clearStorage
 * erases every entry.
 */
package edu.welvedor.students.mvvm.login.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedAuthStorage(applicationContext: Context) {
    private val masterKey: String
    private val sharedPrefsFile: String
    private val sharedPreferences: SharedPreferences

    init {
        // Returns the alias of the Keystore master key, creating the key the first time.
        masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        sharedPrefsFile = "auth_storage_pref"

        sharedPreferences = EncryptedSharedPreferences.create(
            sharedPrefsFile,
            masterKey,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Passing a null value removes the entry, as SharedPreferences.Editor.putString does.
     */
    fun setData(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.commit()
        editor.apply()
    }

    /**
     * A missing key returns the empty-string default rather than null.
     */
    private fun getData(key: String): String? {
        return sharedPreferences.getString(key, "")
    }


    companion object {
        const val KEY_USERNAME = "auth_storage_username"
        const val KEY_PASSWORD = "auth_storage_password"
    }

    var username: String?
        get() = getData(KEY_USERNAME)
        set(username) = setData(KEY_USERNAME, username)

    var password: String?
        get() = getData(KEY_PASSWORD)
        set(password) = setData(KEY_PASSWORD, password)


    /**
     * commit writes synchronously, so the file is empty by the time this returns.
     */
    fun clearStorage() {
        sharedPreferences.edit().clear().commit()
    }
}
