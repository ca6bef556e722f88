/*
 * Tests the string and number extensions behind the forms and screens, plus ChangePasswordState's
 * combined check, all as plain JVM calls. Output that depends on the locale is checked by
 * switching the default locale and restoring it in finally.
 */
package edu.welvedor.students.mvvm.extensions

import edu.welvedor.students.mvvm.repository.auth.ChangePasswordState
import java.time.ZoneId
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules behind the change-password form, the profile's phone and the dates the screens show. */
class FormRulesTest {

    @Test
    fun passwordNeedsEightCharactersWithUpperLowerAndDigit() {
        // Eight characters with one upper-case letter, one lower-case letter and one digit is the
        // smallest input that passes.
        assertTrue("Abcdefg1".isValidPassword())
        assertFalse("Abcdef1".isValidPassword())     // seven characters
        assertFalse("abcdefg1".isValidPassword())    // no upper case
        assertFalse("ABCDEFG1".isValidPassword())    // no lower case
        assertFalse("Abcdefgh".isValidPassword())    // no digit
        assertFalse(null.isValidPassword())
        // Eight spaces meet the length but none of the character classes, and null is rejected
        // outright.
        assertFalse("        ".isValidPassword())
    }

    @Test
    fun changePasswordFormIsValidOnlyWithValidPasswordsAndAMatchingRetype() {
        // All three fields are valid and the retype equals the new password.
        val form = ChangePasswordState(currentPassword = "Current1", onEnterNewPassword = "NewPass12", onReTypeNewPassword = "NewPass12")
        assertTrue(form.isValidPassword)
        // Each copy breaks one rule: a retype that differs, a current password that is too short,
        // and a new password without upper case.
        assertFalse(form.copy(onReTypeNewPassword = "NewPass13").isValidPassword)
        assertFalse(form.copy(currentPassword = "short").isValidPassword)
        assertFalse(form.copy(onEnterNewPassword = "newpass12", onReTypeNewPassword = "newpass12").isValidPassword)
    }

    @Test
    fun profilePhoneIsGroupedAndPlaceholdersAreBlank() {
        // Formatting is stripped and ten digits are grouped 3-3-4. A number of another length
        // comes back as given.
        assertEquals("555-123-4567", "(555) 123-4567".getValidatedPhoneNumber())
        assertEquals("12345", "12345".getValidatedPhoneNumber())
        // All zeros, the text "null" and a null reference all give an empty string.
        assertEquals("", "0000000000".getValidatedPhoneNumber())
        assertEquals("", "null".getValidatedPhoneNumber())
        assertEquals("", null.getValidatedPhoneNumber())
        assertEquals("", "null".getValidatedProfileValue())
        assertEquals("Salt Lake", "Salt Lake".getValidatedProfileValue())
    }

    @Test
    fun datesAreReformattedAndUnreadableOnesBecomeEmpty() {
        // Only a plain year-month-day date is read, and it is shown as MM/dd/yyyy. A full
        // date-time string counts as unreadable and gives an empty result.
        assertEquals("03/05/2024", "2024-03-05".formatIsoLocalDate())
        assertEquals("", "2024-03-05T10:00:00Z".formatIsoLocalDate())
        assertEquals("", null.formatIsoLocalDate())
        // The instant is shown in the zone asked for: 01:30 UTC is still the 25th in Denver.
        assertEquals("Jan 25, 2023", "2023-01-26T01:30:00.000Z".reformatZonedDateTime("MMM dd, yyyy", ZoneId.of("America/Denver")))
        // In UTC the same instant is already the 26th.
        assertEquals("01/26/2023", "2023-01-26T01:30:00.000Z".reformatZonedDateTime("MM/dd/yyyy", ZoneId.of("UTC")))
        assertEquals("", "not a date".reformatZonedDateTime("MM/dd/yyyy"))
    }

    @Test
    fun videoDurationsDropLeadingZeroHours() {
        // 3725 seconds is 1 h 2 min 5 s, shown as 1:02:05. Under an hour the hours are dropped,
        // and minutes take no leading zero.
        assertEquals("1:02:05", 3725.0.toDurationFormat())
        assertEquals("1:05", 65.0.toDurationFormat())
        assertEquals("0:05", 5.0.toDurationFormat())
        // A null duration shows as 0:00.
        assertEquals("0:00", (null as Double?).toDurationFormat())
    }

    @Test
    fun videoDurationInAPersianLocaleIsShownInItsOwnDigits() {
        val locale = Locale.getDefault()
        // Under a Persian default locale the expected text uses that locale's own digits and keeps
        // a zero hour.
        Locale.setDefault(Locale("fa"))
        try {
            assertEquals("۰:۰۱:۰۵", 65.0.toDurationFormat())
        } finally {
            // Restoring the locale in finally keeps later tests on the original default even when
            // the assertion fails.
            Locale.setDefault(locale)
        }
    }
}
