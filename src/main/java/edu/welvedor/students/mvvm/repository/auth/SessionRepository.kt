/*
 * Signs a student in and keeps session state in step across the auth repository, encrypted
 * storage, the profile repository and the SessionManager singleton. authenticateUser logs in and
 * stores the auth response. It then fetches the full profile and classifies it through the
 * validator list. Only after that does it save the profile and, outside the mock flavor, the
 * credentials. isSessionActive restores a session from storage and cache without logging in, and
 * eraseSession tears the session down.
 */
package edu.welvedor.students.mvvm.repository.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uxcam.UXCam

import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.login.Credentials
import edu.welvedor.students.mvvm.login.preference.EncryptedAuthStorage
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.StudentProfileRepository
import edu.welvedor.students.network.authentication.entities.AuthResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

class SessionRepository(
    private val authRepository: AuthRepository,
    private val encryptedAuthStorage: EncryptedAuthStorage,
    private val studentProfileRepository: StudentProfileRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val mainScope: CoroutineScope = MainScope()
) {
    /**
     * Profile of the current session, set by a successful sign-in or restore and cleared by
     * eraseSession.
     */
    var studentProfileEntity: StudentProfileEntity? = null
    /**
     * validateUser checks these in insertion order, so the first validator that accepts a profile
     * decides its type.
     */
    private val userValidators: MutableList<UserValidator> = mutableListOf()

    init {
        userValidators.add(StudentValidator())
        userValidators.add(EarlyStudentValidator())
        userValidators.add(GraduatedStudentValidator())
        userValidators.add(IntakeStudentValidator())
    }

    suspend fun authenticateUser(
        credentials: Credentials,
        buildFlavor: String = "prod"
    ): ResultRepository<out ValidatedStudentType?> {
        // The mock flavor skips the UXCam and Crashlytics identity calls and the credential writes
        // below.
        if (buildFlavor != "mock") {
            UXCam.setUserIdentity(credentials.username)
        }

        val authRepoLogin = authRepository.loginUserSingle(credentials)
        when (authRepoLogin) {
            is ResultRepository.Error -> {
                Timber.e(authRepoLogin.error, authRepoLogin.error.toString())
                return authRepoLogin
            }
            is ResultRepository.Success -> {
                // The cast throws if the success payload is not an AuthResponse.
                val authResponse = authRepoLogin.data as AuthResponse
                // Stored before the profile fetch, so the auth response stays stored even when the
                // profile fetch or validation fails.
                updateAuthResponse(authResponse)

                val studentProfileRepo =
                    studentProfileRepository.getFullProfile(credentials.username)
                when (studentProfileRepo) {
                    is ResultRepository.Error -> return studentProfileRepo
                    is ResultRepository.Success -> {
                        val studentProfileEntity = studentProfileRepo.data as StudentProfileEntity
                        val validatedStudentType = validateUser(studentProfileEntity)
                        when (validatedStudentType) {
                            // A profile that no validator accepts ends sign-in without saving the
                            // profile or the credentials.
                            ValidatedStudentType.INVALID -> return ResultRepository.Error(
                                Exception(
                                    "Only Active Students can access the Mobile App"
                                ),
                                null,
                                "Student status not supported in the app"
                            )
                            else -> {
                                // Reached only for an accepted type; the auth response is stored
                                // again here together with the profile.
                                updateAuthAndProfile(authResponse, studentProfileEntity)
                                if (buildFlavor != "mock") {
                                    encryptedAuthStorage.username = credentials.username
                                    encryptedAuthStorage.password = credentials.password

                                    // Read from SessionManager after setStudentProfileEntity has
                                    // run in updateAuthAndProfile.
                                    val pidm = SessionManager.getPidm()
                                    studentProfileRepository.getCallRecordingStatus(pidm)

                                    crashlytics.setUserId(pidm)
                                }
                                return ResultRepository.Success(validatedStudentType)
                            }
                        }
                    }
                    else -> return ResultRepository.Error(Exception("InValid State"))
                }
            }
            else -> return ResultRepository.Error(Exception("InValid State"))
        }
    }

    /**
     * Pushes the auth response to both the auth repository and SessionManager.
     */
    private fun updateAuthResponse(authResponse: AuthResponse) {
        authRepository.updateAuthResponse(authResponse)
        SessionManager.setAuthResponse(authResponse)
    }

    private fun updateAuthAndProfile(
        authResponse: AuthResponse,
        studentProfileEntity: StudentProfileEntity
    ) {
        authRepository.updateAuthResponse(authResponse)
        this.studentProfileEntity = studentProfileEntity
        SessionManager.setStudentProfileEntity(studentProfileEntity)
    }

    /**
     * Returns the type for the first validator that accepts the profile. For example, a profile
     * matched by StudentValidator returns ACTIVE before the later validators run. A validator of
     * any other class matches no branch, so the loop moves on, and no match at all gives INVALID.
     */
    fun validateUser(profileEntity: StudentProfileEntity): ValidatedStudentType {
        for (userValidator in userValidators) {
            if (userValidator.isValid(profileEntity)) {
                when (userValidator) {
                    is EarlyStudentValidator -> return ValidatedStudentType.INTAKE_READY_TO_START
                    is StudentValidator -> return ValidatedStudentType.ACTIVE
                    is IntakeStudentValidator -> return ValidatedStudentType.INTAKE
                    is GraduatedStudentValidator -> return ValidatedStudentType.GRADUATED
                }
            }
        }
        return ValidatedStudentType.INVALID
    }

    /**
     * Restores a session without a network login, returning false if no username is stored or no
     * cached profile exists for it.
     */
    suspend fun isSessionActive(): Boolean {
        val username = encryptedAuthStorage.username ?: return false

        val profile =
            studentProfileRepository.getProfileFromCache(username) ?: return false

        // The profile and auth state are set before the wguID check, so they stay set even when
        // this returns false.
        studentProfileEntity = profile
        SessionManager.setStudentProfileEntity(profile)
        authRepository.loadAuthSessionInMemory()
        SessionManager.setAuthResponse(authRepository.authResponse)
        SessionManager.wguID = authRepository.wguId

        return if (SessionManager.wguID == null) {
            Timber.tag("SessionRepository.isSessionActive").d("Missing WGUId")
            false
        } else {
            true
        }
    }

    /**
     * Missing stored values come back as empty strings rather than null.
     */
    suspend fun getUsernameAndPassword(): Credentials {
        return Credentials(
            encryptedAuthStorage.username ?: "",
            encryptedAuthStorage.password ?: ""
        )
    }

    fun eraseSession() {
        studentProfileEntity = null
        authRepository.eraseAuthSession()
        encryptedAuthStorage.clearStorage()
        // Profile deletion runs asynchronously on mainScope, so it may not have finished when
        // eraseSession returns.
        mainScope.launch {
            studentProfileRepository.deleteProfile()
        }
    }

    /**
     * Only the access token's expiry is checked, by the auth repository.
     */
    fun hasTokenExpired(): Boolean {
        return authRepository.hasAccessTokenExpired()
    }
}
