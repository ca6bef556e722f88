package edu.welvedor.students.android.utility

/**
 * Returns a formatted phone number to be readable.
 */
val String.formattedPhoneNumber: String
    get() {
        // This strips every non-digit, so "(555) 123-4567" becomes "5551234567". At least 6 digits
        // must remain, or substring throws.
        val phone = this.replace("[^\\d]".toRegex(), "")
        // Digits are grouped 3-3-rest, so "5551234567" gives "555-123-4567". Extra digits all stay
        // in the last group.
        return StringBuilder()
                .append(phone.substring(0, 3)).append("-")
                .append(phone.substring(3, 6)).append("-")
                .append(phone.substring(6, phone.length)).toString()
    }

/**
 * Returns an empty string if "this" value is not present or equal to null, and "this" otherwise
 */
val String?.validatedProfileValue: String
    get() = if (this.isNullOrEmpty() || this == "null") "" else this

val String?.validatedPhoneNumber: String
    get() {
        // An all-zero number and the literal "null" count as absent and give "".
        return if (this.isNullOrEmpty() || this == "0000000000" || this == "null") ""
        else if (this.count { it in '0'..'9' } < 6) this else this.formattedPhoneNumber
    }

/* Checks whether this String looks like a valid https URL
*/
fun String.isValidUrl() : Boolean {
    // This is true only when both substrings appear anywhere in the string, in any order.
    return this.contains(".com") && this.contains("https://")
}

val CharSequence?.hasAtLeastOneNumber: Boolean
    get() {
        if (this == null) return false
        return this.matches(".*\\d+.*".toRegex())
    }

val CharSequence?.hasValidPasswordLength: Boolean
    get() {
        // Eight characters is the minimum, and null counts as too short.
        if(this == null || this.length < 8) return false
        return true
    }

val CharSequence?.hasUpperAndLowerCaseCharacters: Boolean
    get() {
        if(this == null) return false
        // At least one A-Z and one a-z character is required; other letters don't count.
        if(!this.matches(".*[A-Z].*".toRegex())) return false
        if(!this.matches(".*[a-z].*".toRegex())) return false
        return true
    }
