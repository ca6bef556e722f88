/*
 * Keeps per-user app settings in SharedPreferences, seeded from defaults described in a bundled
 * JSON asset. The single instance is built on the first instance() call, which stores the context
 * and writes asset defaults for every key not yet present. Choice settings are saved as enum names
 * and read back into OptionValue, falling back to a caller default and then the asset default.
 * Boolean settings and flags are stored directly. The preference file and asset are looked up
 * again on each access.
 */
package edu.welvedor.students.android.utility.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import edu.welvedor.students.android.utility.gson.GsonProvider
import edu.welvedor.students.android.utility.session.SessionManager

class SettingsManager private constructor() {
    /**
     * Assigned in initialize() before instance() publishes the object, so the getters below always
     * find it set.
     */
    private lateinit var _context: Context
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Resolved on every access: the file name joins PREFS_NAME and the current username, for
     * example prefs.settings_manager.<username>, so each user has a separate store.
     */
    private val preferences: SharedPreferences
        get() = _context.getSharedPreferences("$PREFS_NAME.${SessionManager.getUsername()}", Context.MODE_PRIVATE)

    /**
     * Renamed on the JVM because the property's default getter name would clash with
     * getSettingGroups() below.
     */
    @get:JvmName("readSettingGroups")
    private val settingGroups: List<SettingsGroup>
        get() {
            val settingsGroups = ArrayList<SettingsGroup>()
            // If opening or parsing the asset fails, the error is printed and an empty list is
            // returned, leaving callers with no defaults.
            try {
                val type = object : TypeToken<List<SettingsGroup>>() {}.type
                val jsonContent = _context.assets
                    .open("default_user_settings.json")
                    .bufferedReader()
                    .use { it.readText() }
                // A null parse result, as Gson gives for empty input, counts as no groups.
                settingsGroups.addAll(GsonProvider.obtain().fromJson<List<SettingsGroup>>(jsonContent, type) ?: listOf())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return settingsGroups
        }

    private val dumpOfUserSettings: String
        get() {
            val allContent = preferences.all
            val text = StringBuilder("\nUser Settings Dump\n")
            for ((key, value) in allContent) {
                if (key == null) continue
                if (value == null) {
                    text.append(String.format("\n%s(%s) = [%s]", key, "unknown", "null"))
                    continue
                }
                text.append(String.format("\n%s(%s) =\t[%s]", key, value.javaClass.simpleName, value.toString()))
            }
            return text.toString()
        }

    fun getSettingGroups(): List<SettingsGroup> = settingGroups

    private fun getSettingDefaultOption(key: SettingKey): OptionValue? {
        for (group in settingGroups) {
            for (item in group.groupItems) {
                // Keys match ignoring case, and the first matching item in asset order wins.
                if (item.key.equals(key.key, true)) {
                    return OptionValue.valueOf(item.defaultValue)
                }
            }
        }

        return null
    }

    @JvmOverloads
    fun getPreferenceOption(key: SettingKey, default: OptionValue? = null): OptionValue {
        log("getPreferenceOption(${key.key})")
        var option: OptionValue?
        try {
            // A missing key reads as an empty string, which valueOf rejects with
            // IllegalArgumentException just like an unknown name, so both cases reach the
            // fallbacks below.
            option = OptionValue.valueOf(preferences.getString(key.key, "") ?: "")
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            option = null
        }

        if(option == null) {
            // Fallback order is the caller's default, then the asset default; with nothing stored
            // and default null, the asset's defaultValue for that key is returned.
            option = default ?: getSettingDefaultOption(key)
        }
        log("getPreferenceOption(${key.key}): =  ${option}")

        // there is a case where the set we're asking for is not available.
        option!!
        return option
    }

    fun setPreference(key: SettingKey, value: OptionValue) {
        log(String.format("setPreference(%s, %s)", key.key, value))
        // Stores the enum name, which this enum's toString returns, so getPreferenceOption can
        // parse it back with valueOf.
        preferences
            .edit()
            .putString(key.key, value.toString())
            .apply()
    }

    /**
     * The default applies only when the key is absent; initialize has already stored asset
     * defaults for SWITCH items.
     */
    fun getPreference(key: SettingKey, default: Boolean): Boolean {
        return preferences.getBoolean(key.key, default)
    }

    fun setPreference(key: SettingKey, value: Boolean) {
        log(String.format("setPreference(%s, %s)", key.key, value))
        preferences
            .edit()
            .putBoolean(key.key, value)
            .apply()
    }

    /**
     * Flags live in the same per-user file as settings, keyed by flag.key().
     */
    fun setFlag(flag: SettingsFlags, value: Boolean) {
        preferences
            .edit()
            .putBoolean(flag.key(), value)
            .apply()
    }

    fun getFlag(flag: SettingsFlags, default: Boolean): Boolean {
        return preferences.getBoolean(flag.key(), default)
    }

    private fun initialize(context: Context) {
        _context = context
        // Runs before defaults are written, so the dump shows only what was already stored.
        logUserSettings()
        val prefs = this.preferences
        val prefsEditor: SharedPreferences.Editor = prefs.edit()

        // save the default options.
        for (settingsGroup in settingGroups) {
            for (groupItem in settingsGroup.groupItems) {
                // only insert the default value for groupItems where there's no current value
                // already set.
                if (prefs.contains(groupItem.key)) {
                    continue
                }

                // SWITCH items are seeded as booleans, SINGLE_CHOICE items as strings, and any
                // other type gets no value.
                when (groupItem.type) {
                    GroupItem.Type.SWITCH -> prefsEditor.putBoolean(groupItem.key, groupItem.defaultValueAsBoolean)
                    GroupItem.Type.SINGLE_CHOICE -> prefsEditor.putString(groupItem.key, groupItem.defaultValue)
                    else -> Unit
                }
            }
        }

        // All defaults go in one batch, applied asynchronously.
        prefsEditor.apply()
    }

    private fun logUserSettings() {
        log(dumpOfUserSettings)
    }

    private fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {

        @Volatile
        private var _instance: SettingsManager? = null

        const val PREFS_NAME = "prefs.settings_manager"

        private const val TAG = "SettingsManager"

        /**
         * Only the first call's context is kept; later calls return the same instance and ignore
         * their argument, while the volatile field and locked second check keep two threads from
         * both initializing.
         */
        fun instance(context: Context): SettingsManager {
            if (_instance == null) {
                synchronized(SettingsManager::class.java) {
                    if (_instance == null) {
                        val manager = SettingsManager()
                        manager.initialize(context)
                        _instance = manager
                    }
                }
            }
            return _instance!!
        }
    }
}
