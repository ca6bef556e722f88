/*
 * Tracks, per user and per cached API call, when cached data expires. Each expiry is stored as an
 * ISO date-time string in a private SharedPreferences file named after this enum's canonical class
 * name plus the user's pidm. isExpired answers whether data must be fetched again, and reset
 * pushes the expiry one lifetime ahead. clearAll wipes these files for every user, while
 * clearAllForUser wipes one. All storage goes through Globals, so its context must be set first.
 */
package edu.welvedor.students.android.utility.cache;

import android.content.Context;
import android.content.SharedPreferences;

import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.WGUTimeUnit;
import edu.welvedor.students.android.utility.settings.SettingsFlags;
import edu.welvedor.students.android.utility.settings.SettingsManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Represents a specific API function that will have a simple caching mechanism.
 */
public enum CacheExpiration {

    MENTOR("mentor_retrieval_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    CONTACT_WGU("contact_wgu_retrieval_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    DEGREE_PLAN("degree_plan_retrieval_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    PROGRAM_PROGRESS("program_progress_retrieval_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    NOTIFICATIONS("notifications_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    FAQ("faq_retrieval_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1)),
    ASSESSMENT_WGU("assessment_chat_wgu_date_key", new WGUTimeUnit(TimeUnit.DAYS, 1));

    public final WGUTimeUnit timeUnit;
    public final String preferenceName;

    /**
     * Shared by every caller of a constant and overwritten by each isExpired or reset, so it holds
     * only the value loaded or written last, for whichever user that was.
     */
    private DateTime expirationDate = null;

    CacheExpiration(final String preferenceName, final WGUTimeUnit timeUnit) {
        this.preferenceName = preferenceName;
        this.timeUnit = timeUnit;
    }

    /**
     * A missing entry loads as now, and the second now is never earlier, so a key that was never
     * reset counts as expired.
     */
    public boolean isExpired(final String pidm) {
        loadExpirationDate(pidm);
        return DateTime.now().compareTo(this.expirationDate) >= 0;
    }

    public void reset(final String pidm) {
        // The lifetime is cast to int milliseconds, which holds up to about 24.8 days; one day is
        // 86,400,000. DateTime.parse reads the written string back in loadExpirationDate.
        expirationDate = DateTime.now().plusMillis((int) timeUnit.toMilliseconds());
        getPreferences(pidm).edit().putString(preferenceName, expirationDate.toString()).apply();
    }

    public static void clearAll() {
        final Context context = Globals.getContext();
        File sharedPreferencesDirectory = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        if (sharedPreferencesDirectory.exists() && sharedPreferencesDirectory.isDirectory()) {
            String[] listOfFiles = sharedPreferencesDirectory.list();
            // Every user's file starts with the class name, so every one matches. ".xml" is
            // stripped to get the preferences name, and the files are emptied, not deleted.
            for (String preferenceFile : listOfFiles) {
                if (preferenceFile.contains(CacheExpiration.class.getCanonicalName())) {
                    context.getSharedPreferences(
                            preferenceFile.replace(".xml", ""),
                            Context.MODE_PRIVATE
                    ).edit().clear().apply();
                }
            }
        }
    }
    public static void clearAllForUser(final String pidm) {
        getPreferences(pidm).edit().clear().apply();
        SettingsManager.Companion.instance(Globals.getContext()).setFlag(SettingsFlags.HAS_PRIVACY_SETTINGS_TIP_SHOWN, false);
    }

    /*
        PRIVATE METHODS
     */
    private void loadExpirationDate(final String pidm) {
        final String parsableDateString = getPreferences(pidm).getString(preferenceName, null);
        if (parsableDateString == null) {
            this.expirationDate = DateTime.now();
        } else {
            this.expirationDate = DateTime.parse(parsableDateString);
        }
    }

    private static SharedPreferences getPreferences(final String pidm) {
        final Context context = Globals.getContext();
        return context.getSharedPreferences(CacheExpiration.class.getCanonicalName() + pidm, Context.MODE_PRIVATE);
    }
}
