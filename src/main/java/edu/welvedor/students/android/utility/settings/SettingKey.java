package edu.welvedor.students.android.utility.settings;

/**
 * An enumerated list of keys by which to look up setting values
 */
public enum SettingKey {

    EMAIL_DEFAULT                ("email.default"),
    NOTIFICATIONS_NOTIFICATIONS  ("notifications.notifications"),
    NOTIFICATIONS_SOUND          ("notifications.sound"),
    NOTIFICATIONS_VIBRATE        ("notifications.vibrate"),
    NOTIFICATIONS_LIGHT          ("notifications.light"),
    LR_VITAL_SOURCE              ("lr.vitalsource"),
    LR_LYNDA                     ("lr.lynda"),
    LR_UCERTIFY                  ("lr.ucertify"),
    LR_MIND_EDGE                 ("lr.mindedge"),
    LR_MIND_TAP                  ("lr.mindtap")
    ;

    /**
     * Dotted string stored with settings values. Changing one makes values saved under the old
     * string unreachable through forKey.
     */
    public final String key;

    /**
     * Construct key with string value
     *
     * @param key value of the key
     */
    SettingKey(final String key) {
        this.key = key;
    }

    /**
     * Find the setting key instance for a given key, ignoring case
     *
     * @param key for which instance is desired
     * @return SettingKey instance matching key name, or null if none matches
     */
    public static SettingKey forKey(String key) {
        // Linear, case-insensitive scan. For example, "LR.Lynda" finds LR_LYNDA. A null or unknown
        // key returns null.
        for (final SettingKey settingKey : SettingKey.values()) {
            if (settingKey.key.equalsIgnoreCase(key)) {
                return settingKey;
            }
        }

        return null;
    }
}
