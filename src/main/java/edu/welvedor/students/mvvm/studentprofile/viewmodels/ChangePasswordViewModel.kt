/*
 * Backs a change-password form. Each password field and visibility toggle is kept under its own
 * SavedStateHandle key, and the on… setters write straight into them. Seven of these flows are
 * merged into one ChangePasswordState for the screen. The new-password flow alone is also
 * re-validated on each change to feed an error state. saveNewPassword checks the new password
 * locally, then posts the old and new passwords through the security facade and maps the callback
 * into passwordState.
 */
package edu.welvedor.students.mvvm.studentprofile.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO
import edu.welvedor.students.android.model.facade.StudentSecurityFacadeV2
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.isValidPassword
import edu.welvedor.students.mvvm.repository.auth.ChangePasswordState
import edu.welvedor.students.mvvm.utils.ObservableLoader
import edu.welvedor.students.mvvm.utils.PasswordState
import edu.welvedor.students.mvvm.utils.SavedMutableState
import edu.welvedor.students.mvvm.utils.ValidatePasswordState
import edu.welvedor.students.mvvm.utils.ValidatedPassword
import edu.welvedor.students.mvvm.utils.stateIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Not saved in the handle, so it restarts at Initial with a new ViewModel; only the save
     * callback sets it here. getPasswordState exposes it as MutableStateFlow, so callers can write
     * to it as well.
     */
    private val passwordState = MutableStateFlow<PasswordState>(PasswordState.Initial)
    private val validatedPassword = ValidatedPassword()

    private val oldPassword = SavedMutableState(savedStateHandle, CURRENT_PASSWORD_KEY, emptyString())
    private val enterNewPassword = SavedMutableState(savedStateHandle, ENTER_NEW_PASSWORD_KEY, emptyString())
    private val reEnterNewPassword = SavedMutableState(savedStateHandle, RE_ENTER_NEW_PASSWORD, emptyString())
    private val loadingStatus = ObservableLoader()

    /**
     * All three toggles default to false, so every field starts hidden until the user flips it.
     */
    private val currentPasswordVisibility = SavedMutableState(savedStateHandle, CURRENT_PASSWORD_VISIBILITY_KEY, false)
    private val newPasswordVisibility = SavedMutableState(savedStateHandle, NEW_PASSWORD_VISIBILITY_KEY, false)
    private val retypePasswordVisibility = SavedMutableState(savedStateHandle, RETYPE_PASSWORD_VISIBILITY_KEY, false)

    // Combined form state: the three password fields, the loading flag and the three visibility toggles.
    private val changePasswordState: StateFlow<ChangePasswordState> = combine(
        oldPassword.flow, enterNewPassword.flow, reEnterNewPassword.flow, loadingStatus.flow,
        currentPasswordVisibility.flow, newPasswordVisibility.flow, retypePasswordVisibility.flow
    ) { args ->
        ChangePasswordState(
            currentPassword = args[0] as String, onEnterNewPassword = args[1] as String, onReTypeNewPassword = args[2] as String,
            isCurrentPasswordVisible = args[4] as Boolean, isNewPasswordVisible = args[5] as Boolean,
            isRetypePasswordVisible = args[6] as Boolean, isLoading = args[3] as Boolean
        )
    }.stateIn(viewModelScope, ChangePasswordState())

    /**
     * Only the new-password field is validated here; the current and retyped fields never reach
     * hasCorrectPassword. mapLatest drops a validation still in progress when a newer value
     * arrives. Until the first result, observers see a default ValidatePasswordState().
     */
    private val passwordError: StateFlow<ValidatePasswordState> = enterNewPassword.flow.mapLatest {
        validatedPassword.hasCorrectPassword(it)
    }
        .stateIn(viewModelScope, ValidatePasswordState())

    fun onCurrentPassword(oldPassword: String) {
        this.oldPassword.value = oldPassword
    }

    fun onEnterNewPassword(newPassword: String) {
        enterNewPassword.value = newPassword
    }

    fun onReTypeNewPassword(reTypeNewPassword: String) {
        reEnterNewPassword.value = reTypeNewPassword
    }

    fun onCurrentPasswordVisibilityToggle(updatedValue: Boolean) {
        currentPasswordVisibility.value = updatedValue
    }

    fun onNewPasswordVisibilityToggle(updatedValue: Boolean) {
        newPasswordVisibility.value = updatedValue
    }

    fun onRetypePasswordVisibilityToggle(updatedValue: Boolean) {
        retypePasswordVisibility.value = updatedValue
    }

    /**
     * If the new password fails isValidPassword or differs from the retyped one (for example
     * "abc1" against "abc2"), nothing is sent and passwordState keeps its previous value, so the
     * UI gets no feedback from this call.
     */
    fun saveNewPassword() {
        viewModelScope.launch {
            if (enterNewPassword.value.isValidPassword() && enterNewPassword.value == reEnterNewPassword.value) {
                val updatePasswordDTO =
                    UpdatePasswordDTO(oldPassword.value, enterNewPassword.value)
                // The request is made for the student returned by SessionManager.getPidm(). In the
                // callback only the exception matters: null becomes Success, and any exception
                // becomes Error carrying its message.
                StudentSecurityFacadeV2.postUpdatedStudentPassword(
                    SessionManager.getPidm(),
                    updatePasswordDTO
                ) { _, exception ->
                    passwordState.value = exception?.let {
                        // The catch branch prints the stack trace and then yields the same Error
                        // as the try branch, so either path ends in Error.
                        try {
                            PasswordState.Error(errorMessage = exception.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            PasswordState.Error(errorMessage = exception.message)
                        }
                    } ?: PasswordState.Success
                }
            }
        }
    }

    /**
     * The screen renders the whole form from this single flow rather than from the separate field
     * states.
     */
    fun getChangePasswordState(): StateFlow<ChangePasswordState> {
        return changePasswordState
    }

    /**
     * Emits the validation result for the new-password field only.
     */
    fun getPasswordError(): StateFlow<ValidatePasswordState> {
        return passwordError
    }

    fun getPasswordState(): MutableStateFlow<PasswordState> {
        return passwordState
    }

    companion object {

        // Keys under which the form values are kept in the SavedStateHandle.
        const val CURRENT_PASSWORD_KEY: String = "wgu_current_password"
        const val ENTER_NEW_PASSWORD_KEY: String = "wgu_enter_new_password"
        const val RE_ENTER_NEW_PASSWORD: String = "wgu_re_enter_password"

        /**
         * The visibility flags are saved under their own keys beside the field values.
         */
        const val CURRENT_PASSWORD_VISIBILITY_KEY: String = "wgu_current_password_visibility_key"
        const val NEW_PASSWORD_VISIBILITY_KEY: String = "wgu_new_password_visibility_key"
        const val RETYPE_PASSWORD_VISIBILITY_KEY: String = "wgu_retype_password_visibility_key"
    }
}
