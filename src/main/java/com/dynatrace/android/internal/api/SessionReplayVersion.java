/*
 * Exposes the session replay version as a string and as numeric parts through static getters. Each
 * getter returns a literal equal to its matching field, so both must change together.
 */
package com.dynatrace.android.internal.api;

public final class SessionReplayVersion {
    private static final String version = "8.309.1.1007";
    private static final String fullVersion = "8.309.1.1007";
    /**
     * The build number is the fourth dotted part of the version string.
     */
    private static final int buildNumber = 1007;
    private static final int major = 8;
    private static final int minor = 309;
    private static final int revision = 1;

    public SessionReplayVersion() {
    }

    public static String getVersion() {
        return "8.309.1.1007";
    }

    public static String getFullVersion() {
        return "8.309.1.1007";
    }

    public static int getBuildNumber() {
        return 1007;
    }

    public static int getMajor() {
        return 8;
    }

    public static int getMinor() {
        return 309;
    }

    public static int getRevision() {
        return 1;
    }
}
