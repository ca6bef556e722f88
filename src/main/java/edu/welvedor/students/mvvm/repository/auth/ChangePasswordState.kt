/*
 * Immutable change-password form state: three password inputs, a visibility flag for each, and a
 * loading flag.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.isValidPassword

data class ChangePasswordState(
    val currentPassword: String = emptyString(),
    val onEnterNewPassword: String = emptyString(),
    val onReTypeNewPassword: String = emptyString(),
    val isCurrentPasswordVisible: Boolean = false,
    val isNewPasswordVisible: Boolean = false,
    val isRetypePasswordVisible: Boolean = false,
    val isLoading: Boolean = false
) {
  /**
   * Recomputed on every read: the current and new passwords must both pass isValidPassword, and
   * the retyped value must equal the new one exactly, including case, or the result is false.
   */
  val isValidPassword get() = currentPassword.isValidPassword()
      && onEnterNewPassword.isValidPassword()
      && onReTypeNewPassword == onEnterNewPassword

  companion object {
    val EMPTY = ChangePasswordState()
  }
}
