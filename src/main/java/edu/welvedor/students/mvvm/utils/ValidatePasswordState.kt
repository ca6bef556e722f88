package edu.welvedor.students.mvvm.utils

/**
 * Validate password generic data output state
 */
data class ValidatePasswordState(
    val hasAtLeastOneNumber: Boolean = false,
    val hasValidPasswordLength: Boolean = false,
    val hasUpperAndLowerCaseCharacters: Boolean = false,
    val successful: Boolean = false
)
