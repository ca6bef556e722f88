/*
 * Drives the login screen: it holds the typed username, password and visibility toggle plus a
 * loading flag, and combines them into one AuthState for the UI. Outcomes are reported through two
 * separate flows. A screen first calls eventCheckLoginState, which either revalidates an active
 * session or switches to the login form, restores stored credentials and signs in by itself when
 * both are present; manual sign-in goes through loginUser. Each attempt runs on the IO dispatcher,
 * logs an analytics event and ends by emitting a LoginState mapped from the validated student
 * type.
 */
package edu.welvedor.students.mvvm.login.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.mvvm.login.Credentials
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.auth.AuthState
import edu.welvedor.students.mvvm.repository.auth.SessionRepository
import edu.welvedor.students.mvvm.repository.auth.ValidatedStudentType
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.LoginState
import edu.welvedor.students.mvvm.utils.ObservableLoader
import edu.welvedor.students.mvvm.utils.SavedMutableState
import edu.welvedor.students.mvvm.utils.stateIn
import edu.welvedor.students.mvvm.utils.toMessage
import edu.welvedor.students.network.WGUDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val dispatchers: WGUDispatchers,
    private val analyticsRepository: AnalyticsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts at Initial and is moved by emitStudentType and authenticateUser to a Fail or
     * logged-in state.
     */
    val activityLoginState: MutableStateFlow<LoginState> = MutableStateFlow(LoginState.Initial)
    /**
     * Set to Login when eventCheckLoginState finds no active session.
     */
    val navigationState: MutableStateFlow<NavigationState> = MutableStateFlow(NavigationState.Splash)

    private val loadingStatus = ObservableLoader()
    /**
     * Form fields live in savedStateHandle under the companion keys, defaulting to empty text or
     * false.
     */
    private val username = SavedMutableState(savedStateHandle, USERNAME_KEY, "")
    private val password = SavedMutableState(savedStateHandle, PASSWORD_KEY, "")
    private val passwordVisibilityToggle = SavedMutableState(savedStateHandle, PASSWORD_VISIBILITY_KEY, false)

    /**
     * A change in any of the four source flows rebuilds the whole AuthState; collectors see
     * AuthState.EMPTY until the first combined value.
     */
    val state: StateFlow<AuthState> = combine(
        username.flow,
        password.flow,
        loadingStatus.flow,
        passwordVisibilityToggle.flow
    ) { username, password, loading, passToggle ->
        AuthState(
            username = username,
            password = password,
            isLoading = loading,
            isPasswordVisibility = passToggle
        )
    }.stateIn(viewModelScope, AuthState.EMPTY)

    fun eventCheckLoginState() {
        viewModelScope.launch(dispatchers.io) {

            // With an active session the stored profile is revalidated instead of showing the
            // form; the !! requires a profile whenever a session is active.
            if (sessionRepository.isSessionActive()) {
                Timber.tag("LoginViewModel.eventCheckLoginState").d("Auth Session is Active")
                val studentProfileEntity = sessionRepository.studentProfileEntity!!
                val validatedType = sessionRepository.validateUser(studentProfileEntity)
                emitStudentType(validatedType)
            } else {
                // Navigation switches before credentials load, so the form shows and then fills
                // with stored values.
                navigationState.emit(NavigationState.Login)
                val creds = sessionRepository.getUsernameAndPassword()
                username.value = creds.username
                onPasswordChange(creds.password)
                // Auto sign-in needs both values non-blank; a stored username with an empty
                // password only prefills the field.
                if (creds.username.isNotBlank() && creds.password.isNotBlank()) {
                    authenticateUser(creds)
                }
            }
        }
    }

    private suspend fun emitStudentType(validatedStudentType: ValidatedStudentType) {
        when (validatedStudentType) {
            ValidatedStudentType.ACTIVE -> activityLoginState.emit(LoginState.LoggedInAsActiveStudent)
            ValidatedStudentType.INTAKE -> activityLoginState.emit(LoginState.LoggedInAsIntakeStudent)
            // INVALID is the one type that fails, with a fixed message, while
            // INTAKE_READY_TO_START is handled like ACTIVE.
            ValidatedStudentType.INVALID -> activityLoginState.emit(LoginState.Fail("Only Active Students can access the Mobile App"))
            ValidatedStudentType.INTAKE_READY_TO_START -> activityLoginState.emit(LoginState.LoggedInAsActiveStudent)
            ValidatedStudentType.GRADUATED -> activityLoginState.emit(LoginState.LoggedInAsGraduatedStudent)
        }
    }

    fun onUsernameChange(updateUsername: String) {
        Timber.tag("LoginViewModel.onUsernameChange").d("Auth Username Changed %s", updateUsername)
        // Stored lowercased, so typing "ABC" keeps "abc"; only the log shows the raw input.
        username.value = updateUsername.lowercase()
    }

    fun onPasswordChange(updatedPassword: String) {
        password.value = updatedPassword
    }
    fun onPasswordToggleVisibility(updatedValue: Boolean) {
        passwordVisibilityToggle.value = updatedValue
    }

    fun loginUser() {
        // Trimming and encoding apply only to the sent credentials, so the form state keeps what
        // was typed.
        authenticateUser(Credentials(username.value.trim(), escapeCharacter(password.value)))
    }

    // Trims a non-empty password and URI-encodes it before it is sent
    fun escapeCharacter(password: String): String {
        // An empty password is returned unchanged, skipping the encoding.
        return if (password.isNotEmpty()) {
            val trimmedPassword = password.trim()
            val regex = Regex("\\\\")
            Uri.encode(regex.replace(trimmedPassword, "\\\\"))
        } else {
            password
        }
    }

    private fun authenticateUser(credentials: Credentials) {
        viewModelScope.launch(dispatchers.io) {
            // Loading goes on before the network call, and each of the three branches turns it
            // off.
            loadingStatus.start()
            val result = sessionRepository.authenticateUser(credentials)
            when (result) {
                is ResultRepository.Error -> {
                    // The emitted Fail and the analytics event carry the same error message, with
                    // the HTTP code logged as text.
                    val loginResult = result.error.toMessage
                    activityLoginState.emit(LoginState.Fail(result.error.toMessage))
                    loadingStatus.stop()
                    analyticsRepository.logEvent(
                        "login_failure",
                        mapOf(
                            "username" to credentials.username,
                            "error" to loginResult,
                            "http_code" to result.httpErrorCode.toString()
                        )
                    )
                }
                is ResultRepository.Success -> {
                    analyticsRepository.logEvent(
                        "login_success",
                        mapOf("username" to credentials.username)
                    )
                    // Success must carry a validated type; the UI gets its state before loading
                    // stops.
                    emitStudentType(result.data!!)
                    loadingStatus.stop()
                }
                else -> {
                    // Any other result emits Fail with its default arguments and logs a failure
                    // without error details.
                    activityLoginState.emit(LoginState.Fail())
                    analyticsRepository.logEvent(
                        "login_failure",
                        mapOf("username" to credentials.username)
                    )
                    loadingStatus.stop()
                }
            }
        }
    }


    companion object {
        const val USERNAME_KEY = "wgu_log_username"
        const val PASSWORD_KEY = "wgu_log_password"
        const val PASSWORD_VISIBILITY_KEY = "wgu_visibility_key"
    }
}
