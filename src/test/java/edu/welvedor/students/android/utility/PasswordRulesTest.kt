package edu.welvedor.students.android.utility

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The three rules the change-password screen checks a new password against as it is typed.
 */
class PasswordRulesTest {
    private fun rules(s: CharSequence?) =
        listOf(s.hasValidPasswordLength, s.hasAtLeastOneNumber, s.hasUpperAndLowerCaseCharacters)

    @Test
    fun eachRuleJudgesItsOwnPart() {
        assertEquals(listOf(true, true, true), rules("Secret123"))
        assertEquals(listOf(false, true, true), rules("Sec1"))
        assertEquals(listOf(true, false, true), rules("SecretWord"))
        assertEquals(listOf(true, true, false), rules("secret123"))
        assertEquals(listOf(true, true, false), rules("SECRET123"))
        assertEquals(listOf(false, false, false), rules(null))
    }
}
