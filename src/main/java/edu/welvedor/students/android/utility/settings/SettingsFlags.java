package edu.welvedor.students.android.utility.settings;

/**
 * Flags the application can persist and check by key.
 */
public enum SettingsFlags {
    IGNORE_SCREENSHOT_NOTIFICATION,
    STUDENT_STATE_RESOURCE_URL,
    HAS_PRIVACY_SETTINGS_TIP_SHOWN,
    HAS_APP_TOUR_BEEN_SEEN,
    LOAD_SOCIAL_LINKS_FRAGMENTS_FIRST,
    LOAD_PRIVACY_SETTINGS_FRAGMENTS_FIRST,
    LOAD_NOTIFICATION_DELIVERY_FRAGMENT_FIRST,
    STUDENT_DIRECTORY_LAST_SEARCH_TIME_STAMP
    ;

    /**
     * Gets the key for this settings flags, which is of form SettingsFlags.{FLAG_NAME}
     */
    public String key() {
        // For example, HAS_APP_TOUR_BEEN_SEEN yields "SettingsFlags.HAS_APP_TOUR_BEEN_SEEN".
        // Renaming the enum or a constant changes the stored key.
        return String.format("%s.%s", SettingsFlags.class.getSimpleName(), name());
    }
}
