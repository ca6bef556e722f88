/*
 * Decides at startup whether the user must be signed out by comparing the package's first-install
 * time with its last-update time. isFirstInstall and isInstallFromUpdate each read both timestamps
 * from PackageManager. shouldForceSignOut combines them with a private SharedPreferences file
 * keyed by versionName. After an update, the first call for a version deletes the local database
 * file and returns true; later calls for that version return false.
 */
package edu.welvedor.students.android.legacy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppVersioning {

    /**
     * True when firstInstallTime equals lastUpdateTime, meaning the package has not been updated
     * since install; returns false if the package lookup fails.
     */
    public static boolean isFirstInstall(Context context) {
        try {
            return context.getPackageManager()
                          .getPackageInfo(context.getPackageName(), 0)
                          .firstInstallTime ==
                    context.getPackageManager()
                           .getPackageInfo(context.getPackageName(), 0)
                           .lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This is the exact opposite test of isFirstInstall, and both return false when the lookup
     * fails.
     */
    public static boolean isInstallFromUpdate(Context context) {
        try {
            return context.getPackageManager()
                          .getPackageInfo(context.getPackageName(), 0)
                          .firstInstallTime !=
                    context.getPackageManager()
                           .getPackageInfo(context.getPackageName(), 0)
                           .lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final String PREFS_NAME = "AppVersioningPrefs";
    /**
     * Force a sign out only if the user updated onto this version. And we only want to sign out, or destroy the database
     * once for the update so we need to store that information in a sharedPreference.
     */
    public static boolean shouldForceSignOut(Context context) {
        if (isInstallFromUpdate(context)) {
            Log.d("AppVersioning", "User has app installed from an update, checking if the app has been run since update");
            try {
                String appVersion = context.getPackageManager()
                                           .getPackageInfo(context.getPackageName(), 0)
                                           .versionName;
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // The versionName is the key, so its presence alone marks this version as already
                // handled.
                if (prefs.contains(appVersion)) {
                    Log.d("AppVersioning", "App has ran since the update, no need to force sign out");
                    return false;
                } else {
                    Log.d("AppVersioning", "App has not ran since the update, dropping the database, forcing sign out, and " +
                            "storing that the app has now been ran on this version");
                    // commit() writes synchronously, so the marker is stored before the database
                    // is deleted and true is returned.
                    prefs.edit()
                         .putBoolean(appVersion, true)
                         .commit();
                    context.deleteDatabase("WGUDatabase.db");
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersioning", "Error trying to run logic", e);
            }
            // When the version name cannot be read, nothing is recorded, so sign-out is forced
            // again on every call.
            return true;
        } else if(isFirstInstall(context)) {
            Log.d("AppVersioning", "User has a first time installed app, no need to sign out");
            return false;
        }
        // Only reached when both PackageManager lookups failed, since the two timestamp tests are
        // exact opposites.
        Log.d("AppVersioning", "User did not install from update, nor is it a first time install, so defaulting to a force " +
                "sign out");
        return true;
    }
}
