/*
 * Holds one app-wide private SharedPreferences file. It is opened from the application context
 * when this object is first used.
 */
package edu.welvedor.students.android.utility

import android.content.Context
import edu.welvedor.students.android.application.WGUMobileApplication

object GlobalPreferences {

    private const val PREFS_NAME = "GLOBAL_PREFERENCES"

    val preferences = WGUMobileApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
