/*
 * Immutable login form state holding credentials, loading and visibility flags, and a nullable Int
 * error.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.extensions.emptyString

data class AuthState(
    val username: String = emptyString(),
    val password: String = emptyString(),
    val isLoading: Boolean = false,
    val isPasswordVisibility: Boolean = true,
    val isAccountDiscoverable: Boolean = true,
    val error: Int? = null
) {
  /**
   * Checks only that the fields are non-empty, so a whitespace-only username such as " " still
   * passes.
   */
  fun isFormValid() = username.isNotEmpty() && password.isNotEmpty()

  companion object {
    val EMPTY = AuthState()
  }
}
