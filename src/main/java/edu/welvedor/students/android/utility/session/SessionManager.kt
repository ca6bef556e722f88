package edu.welvedor.students.android.utility.session

import android.content.SharedPreferences
import dagger.hilt.android.EntryPointAccessors
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.GlobalPreferences
import edu.welvedor.students.android.model.entity.StudentProfileEntity as LegacyStudentProfileEntity
import edu.welvedor.students.android.utility.cache.CacheExpiration
import edu.welvedor.students.android.utility.exception.UserAuthenticationException
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.repository.auth.AuthRepositoryEntryPoint
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.network.authentication.entities.AuthResponse
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object SessionManager {

    /**
     * The profile object for the logged in student, and then if another student is being spoofed, it will have a different pidm
     */
    @get:JvmName("currentStudentProfileEntity")
    var studentProfileEntity: StudentProfileEntity? = null
        /**
         * Written only through setStudentProfileEntity and cleared by endSession.
         */
        private set
    /**
     * This is the logged in students auth response so it will always have the logged in pidm
     */
    @set:JvmName("assignAuthResponse")
    var authResponse: AuthResponse? = null
    private var sessionRepository: SessionRepository? = null
    @get:JvmName("currentWguID")
    var wguID: String? = null
    /**
     * True while an employee acts as a student picked in the employee search.
     */
    var isSpoofing: Boolean = false
        private set

    /**
     * The older screens reach the session through this accessor.
     */
    @JvmStatic
    fun instance(): SessionManager = this

    /**
     * The employee search's pick replaces the session's profile, so every pidm read after it is
     * the spoofed student's.
     */
    fun setIsSpoofing(isSpoofing: Boolean, entity: LegacyStudentProfileEntity) {
        this.isSpoofing = isSpoofing
        studentProfileEntity = with(entity) {
            StudentProfileEntity(pidm!!, userName, studentId, firstName, middleName, lastName, primaryPhone,
                streetLine1, streetLine2, city, state, zipCode, country, degreeCode, degreeName, studentStatus,
                personType, lastCareStage, mobilePhone, preferredEmail, isEnrolledInEwb, program, preferredName,
                gradYear, timezone, wguEmail, isMilitary, aboutMe, college)
        }
    }

    /**
     * Refreshes the access token on the calling thread, for the legacy HTTP clients that retry a
     * request after a 401.
     */
    @Throws(UserAuthenticationException::class)
    fun refreshSessionSynchronously() {
        val authRepository = EntryPointAccessors.fromApplication(
            WGUMobileApplication.appContext, AuthRepositoryEntryPoint::class.java
        ).authRepository
        authResponse = runBlocking { authRepository.refreshAuthSession() }
            ?: throw UserAuthenticationException(UserAuthenticationException.Type.REFRESH, getUsername())
    }

    fun setAuthResponse(authResponse: AuthResponse?) {
        this.authResponse = authResponse
    }

    fun setSessionRepository(sessionRepository: SessionRepository) {
        this.sessionRepository = sessionRepository
    }

    fun getWguID(): String? = wguID

    @JvmStatic
    fun getStudentProfileEntity(): StudentProfileEntity? = studentProfileEntity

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
            wguID = null
            authResponse = null
            isSpoofing = false
            if (shouldRouteToLogin) {
                WGUMobileApplication.navigateToLoginActivity()
            }
        } finally {
            EspressoCountingIdlingResource.decrementIfTesting()
        }
    }

    /**
     * The older form: the first flag marked a forced end, which ends the session the same way.
     */
    @JvmStatic
    fun endSession(forced: Boolean, shouldRouteToLogin: Boolean) = endSession(shouldRouteToLogin)

    private fun erase() {
        val editor: SharedPreferences.Editor = GlobalPreferences.preferences.edit()
        editor.clear()
        editor.commit()
    }

    fun setStudentProfileEntity(studentProfileEntity: StudentProfileEntity) {
        SessionManager.studentProfileEntity = studentProfileEntity
    }

    @JvmStatic
    fun getSpoofedPidm(): String {
        return try {
            // With no profile this returns the text "null", not an empty string.
            studentProfileEntity?.pidm.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getPidm(): String = studentProfileEntity?.pidm.toString()

    @get:JvmName("currentPidm")
    val pidm: String
        get() = getPidm()

    @JvmStatic
    fun getUsername(): String = studentProfileEntity?.userName ?: ""

    @get:JvmName("currentUsername")
    val username: String
        get() = getUsername()

    @JvmStatic
    fun getUserId(): String = studentProfileEntity?.studentId ?: ""

    @JvmStatic
    fun getSpoofedUserId(): String = getUserId()

    @get:JvmName("currentUserId")
    val userId: String
        get() = getUserId()

    @JvmStatic
    fun getAccessToken(): String = authResponse?.accessToken ?: ""

    @get:JvmName("currentAccessToken")
    val accessToken: String
        get() = getAccessToken()

    @JvmStatic
    fun getProfileEntity(): StudentProfileEntity = studentProfileEntity!!

    @JvmStatic
    fun isOddPidm(): Boolean = studentProfileEntity?.pidm?.toInt()?.rem(2)?.let { it != 0 } ?: false

    /**
     * An employee signs in with a person type naming them an employee and no student status.
     */
    @JvmStatic
    fun isEmployee(): Boolean = studentProfileEntity?.let {
        it.personType?.contains("Employee", ignoreCase = true) == true && it.studentStatus.isNullOrEmpty()
    } ?: false

    @JvmStatic
    fun getActivityCourseProfileEntity(): StudentProfileEntity? = studentProfileEntity

    @get:JvmName("currentActivityCourseProfileEntity")
    val activityCourseProfileEntity: StudentProfileEntity?
        get() = getActivityCourseProfileEntity()
}
