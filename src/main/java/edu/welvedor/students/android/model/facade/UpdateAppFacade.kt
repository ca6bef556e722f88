/*
 * Posts the installed app version and the OS version to the profile service's update check. The
 * check can run asynchronously with the caller's callback, or synchronously, in which case the
 * request body is built here from the OS release string and the package's versionName. A boolean
 * in a private shared preferences file records whether the user has seen the update dialog; this
 * code only ever sets it to true.
 */
package edu.welvedor.students.android.model.facade

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.model.dto.MobileVersionDTO
import edu.welvedor.students.android.model.dto.UpdateAppResponse
import edu.welvedor.students.android.network.services.ServiceProvider

import java.io.IOException

import kotlin.jvm.Throws

import retrofit2.Callback

object UpdateAppFacade {

    // region P U B L I C
    @JvmStatic
    fun postCheckForUpdateAppVersion(
        entity: MobileVersionDTO,
        callBack: Callback<UpdateAppResponse>
    ) =
        ServiceProvider.profileServiceAPI.postCheckForUpdateAppVersion(entity).enqueue(callBack)

    @JvmStatic
    @Throws(IOException::class)
    fun postCheckForUpdateAppVersionSynchronously(): UpdateAppResponse? {
        // Returns null without any request when the version data can't be built. execute() blocks
        // the calling thread, network errors surface as IOException, and a non-success response
        // gives a null body.
        val appUpdateDTO = getAppUpdateDTO() ?: return null
        val check = ServiceProvider.profileServiceAPI.postCheckForUpdateAppVersion(appUpdateDTO)
        return check.execute().body()
    }

    @JvmStatic
    fun setUserHasSeenUpdateYourApp(activity: Activity) {
        val editor = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putBoolean(KEY_HAS_SEEN_UPDATE_DIALOG, true)
        // apply() writes to disk in the background, but the value is visible to
        // hasUserSeenUpdateApp at once.
        editor.apply()
    }

    @JvmStatic
    fun hasUserSeenUpdateApp(activity: Activity): Boolean {
        return activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_HAS_SEEN_UPDATE_DIALOG, false)
    }
    // endregion

    // region P R I V A T E
    private fun getAppUpdateDTO(): MobileVersionDTO? {
        val androidOSVersion = Build.VERSION.RELEASE
        val components = androidOSVersion.split(".").toTypedArray()

        // Keeps only major.minor as a Double. "8.1.0" has three parts and gives 8.1, "10" parses
        // whole as 10.0, and text that won't parse gives -1.
        val majorReleaseAndMinorUpdate: Double =
            if (components.size > 2) {
                val androidVersion = components[0] + '.' + components[1]
                try {
                    java.lang.Double.parseDouble(androidVersion)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1.toDouble()
                }
            } else {
                try {
                    java.lang.Double.parseDouble(androidOSVersion)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1.toDouble()
                }
            }

        // If the package can't be found, the name becomes empty, which makes the method return
        // null below.
        val appVersionName = try {
            val context = WGUMobileApplication.appContext
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        // Either sentinel, a blank version name or a version not above zero, means no DTO is built
        // and the synchronous check is skipped.
        return if (appVersionName.isNullOrBlank() || majorReleaseAndMinorUpdate <= 0) {
            null
        } else {
            MobileVersionDTO("android", majorReleaseAndMinorUpdate, appVersionName)
        }
    }
    // endregion

    private const val KEY_HAS_SEEN_UPDATE_DIALOG = "KEY_HAS_SEEN_UPDATE_DIALOG"
    private const val MY_PREFS_NAME = "SharedPrefsForUnauthenticatedUser"
}
