/*
 * Runs a password through three extension checks and returns each outcome, plus whether they all
 * passed, as a ValidatePasswordState that callers can show or act on.
 */
package edu.welvedor.students.mvvm.utils

import edu.welvedor.students.mvvm.extensions.hasAtLeastOneNumber
import edu.welvedor.students.mvvm.extensions.hasUpperAndLowerCaseCharacters
import edu.welvedor.students.mvvm.extensions.hasValidPasswordLength

class ValidatedPassword {
    fun hasCorrectPassword(password: String): ValidatePasswordState {
        val hasNumber = password.hasAtLeastOneNumber()
        val hasLength = password.hasValidPasswordLength()
        val hasUpperLower = password.hasUpperAndLowerCaseCharacters()

        // successful is true only when all three checks pass, so a password with the right length
        // and mixed case but no digit gives false.
        return ValidatePasswordState(
            hasAtLeastOneNumber = hasNumber,
            hasValidPasswordLength = hasLength,
            hasUpperAndLowerCaseCharacters = hasUpperLower,
            successful = listOf(hasNumber, hasLength, hasUpperLower).all { it }
        )
    }
}
