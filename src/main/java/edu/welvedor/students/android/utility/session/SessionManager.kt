package edu.welvedor.students.android.utility.session

import android.content.SharedPreferences
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.GlobalPreferences
import edu.welvedor.students.android.utility.cache.CacheExpiration
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.network.authentication.entities.AuthResponse
import kotlin.jvm.JvmStatic
import timber.log.Timber

object SessionManager {

    /**
     * The profile object for the logged in student, and then if another student is being spoofed, it will have a different pidm
     */
    @JvmStatic
    var studentProfileEntity: StudentProfileEntity? = null
        /**
         * Written only through setStudentProfileEntity and cleared by endSession.
         */
        private set
    /**
     * This is the logged in students auth response so it will always have the logged in pidm
     */
    var authResponse: AuthResponse? = null
    var sessionRepository: SessionRepository? = null
    var wguID: String? = null

    @JvmStatic
    fun endSession(shouldRouteToLogin: Boolean) {
        // The increment is paired with the decrement in finally, so Espresso stops waiting even if
        // an exception escapes.
        EspressoCountingIdlingResource.incrementIfTesting()
        try {

            studentProfileEntity?.let {
                // Runs first because the pidm comes from the profile that is nulled below.
                CacheExpiration.clearAllForUser(it.pidm)
            }
            // A failure here is only logged, so the in-memory session is still cleared and
            // navigation still happens.
            try {
                sessionRepository?.eraseSession()
                erase()
            } catch (e: Exception) {
                Timber.e(e)
            }
            studentProfileEntity = null
            authResponse = null
            if (shouldRouteToLogin) {
                WGUMobileApplication.navigateToLoginActivity()
            }
        } finally {
            EspressoCountingIdlingResource.decrementIfTesting()
        }
    }

    private fun erase() {
        val editor: SharedPreferences.Editor = GlobalPreferences.preferences.edit()
        editor.commit()
    }

    fun setStudentProfileEntity(studentProfileEntity: StudentProfileEntity) {
        SessionManager.studentProfileEntity = studentProfileEntity
    }

    @JvmStatic
    val spoofedPidm: String
        get() {
            return try {
                // With no profile this returns the text "null", not an empty string.
                studentProfileEntity?.pidm.toString()
            } catch (e: Exception) {
                ""
            }
        }

    @JvmStatic
    val pidm: String
        get() = studentProfileEntity?.pidm.toString()

    @JvmStatic
    val username: String
        get() = studentProfileEntity?.userName ?: ""

    @JvmStatic
    val userId: String
        get() = studentProfileEntity?.studentId ?: ""

    @JvmStatic
    val accessToken: String
        get() = authResponse?.accessToken ?: ""

    @JvmStatic
    val profileEntity: StudentProfileEntity
        get() = studentProfileEntity!!

    @JvmStatic
    val isOddPidm: Boolean
        get() = studentProfileEntity?.pidm?.toInt()?.rem(2)?.let { it != 0 } ?: false


    @JvmStatic
    val activityCourseProfileEntity: StudentProfileEntity?
        get() = studentProfileEntity
}
