/*
 * Helpers for validating form input, formatting phone numbers, initials and HTML, and cleaning up
 * server values. Null or blank input fails every validator, and the profile helpers turn null,
 * empty or the literal text "null" into an empty string.
 */
package edu.welvedor.students.mvvm.extensions

import android.text.Html
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat
import java.util.regex.Pattern

// At least 8 characters with an upper case letter, a lower case letter and a digit.
val passwordRegex = "^(?=[^A-Z]*[A-Z])(?=[^a-z]*[a-z])(?=[^0-9]*[0-9]).{8,}$"

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun emptyString() = ""
fun String.Companion.emptyString() = ""
fun String.hasAtLeastOneNumber(): Boolean = matches(Regex("^(?=\\D*\\d).*\$"))
fun String.hasValidPasswordLength(): Boolean = length >= 8
fun String.hasUpperAndLowerCaseCharacters(): Boolean = matches(Regex("^(?=[^A-Z]*[A-Z])(?=[^a-z]*[a-z]).*\$"))

val String.formattedPhoneNumber: String
    get() {
        // Keeps only ASCII digits, so "(555) 123-4567" becomes "5551234567".
        val digits = this.replace("[^0-9]".toRegex(), "")

        // Fewer than seven digits come back ungrouped, which also keeps the substring ranges below
        // in bounds.
        return if (digits.length < 7) {
            digits
        } else {
            val part1 = digits.substring(IntRange(0, 2))
            val part2 = digits.substring(IntRange(3, 5))
            // Every digit from the seventh on lands here, so "5551234567" gives "555-123-4567".
            val part3 = digits.substring(IntRange(6, digits.length - 1))
            "$part1-$part2-$part3"
        }
    }

fun String?.getValidatedProfileValue(): String =
    if (this.isNullOrEmpty() || this == "null") "" else this

fun String?.getValidatedPhoneNumber(): String =
    if (this.isNullOrEmpty() || this == "0000000000" || this == "null") "" else this.formattedPhoneNumber

fun String?.isValidPassword(): Boolean {
    return if (!this.isNullOrBlank()) this.matches(Regex(passwordRegex)) else false
}

fun String.getInitials(): String =
    if (!this.contains(" ") && this.isNotEmpty()) {
        this[0].toString().uppercase()
    } else {
        // Each space-separated piece adds its uppercased first letter, so "ada lovelace" gives
        // "AL"; empty pieces from repeated spaces add nothing.
        this.split(" ")
            .map { if (it.isNotEmpty()) it[0].toString().uppercase() else "" }
            .reduce { acc, initial -> "$acc$initial" }
    }

fun String?.isValidString(): Boolean = !this.isNullOrBlank() && !this.equals("null", true)

fun String?.fromHtmlToAnnotated(): AnnotatedString {
    val spanned = Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)
    return buildAnnotatedString { append(spanned) }
}


fun String.isValidEmail(): Boolean {
    val emailRegex = "^[A-Za-z0-9]+(?>[._-][A-Za-z0-9]+)*@[A-Za-z0-9]+(?>[._-][A-Za-z0-9]+)*\\.[A-Za-z]{2,}$"
    return Pattern.compile(emailRegex).matcher(this).matches()
}


fun Boolean?.toChar() = if (this == true) "1" else "0"
