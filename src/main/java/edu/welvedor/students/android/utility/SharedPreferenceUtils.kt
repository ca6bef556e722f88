/*
 * Wraps the default SharedPreferences of a context with typed getters and setters. A null context
 * leaves preferences null. Then every write does nothing, and reads return null, false or 0.
 * Writes go through apply, which updates memory at once and writes to disk in the background.
 */
package edu.welvedor.students.android.utility

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * A utility class to easily get, store, and manipulate data in SharedPreferences.
 *
 *
 * Note: instances are obtained through
 * SharedPreferenceUtils.getInstance(context)
 *
 *
 **/
class SharedPreferenceUtils  // private constructor
private constructor(appContext: Context?) {

    private val preferences: SharedPreferences?

    companion object {
        //LR
        const val FAC2_OVERRIDE_VALUE = "showFacultyTwo"
        const val DONT_SHOW_PREVIEW_MODE_DIALOG = "showPreviewModeDialog"
        const val OVERRIDE_FAC2 = "overrideFacultyTwo"

        // Builds a new wrapper on every call; nothing is cached between calls.
        fun getInstance(appContext: Context?): SharedPreferenceUtils {
            return SharedPreferenceUtils(appContext)
        }
    }

    init {
        preferences = if (appContext == null) {
            null
        } else PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    @Deprecated("This method is not safe and can lead to bugs. instead use setString(String key, String value) or setBoolean(String key, Boolean value)")
    fun setValue(value: Any, key: String) {
        // Only String and Boolean values are stored; a value of any other type is dropped
        // silently.
        if (value is String) {
            preferences?.edit()?.putString(key, value.toString())?.apply()
        } else if (value is Boolean) {
            preferences?.edit()?.putBoolean(key, value)?.apply()
        }
    }

    fun setString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getString(key: String): String? {
        return preferences?.getString(key, null)
    }

    fun setBoolean(key: String, value: Boolean?) {
        // A null value throws a NullPointerException before anything is written.
        preferences?.edit()?.putBoolean(key, value!!)?.apply()
    }

    fun getBoolean(key: String): Boolean {
        // A missing key and a missing preferences object both read as false, so they can't be told
        // apart from a stored false.
        return preferences?.getBoolean(key, false) ?: false
    }

    fun getLong(key: String): Long {
        // Returns 0 when the key is absent.
        return preferences?.getLong(key, 0) ?: 0
    }

    fun setLong(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }
}
