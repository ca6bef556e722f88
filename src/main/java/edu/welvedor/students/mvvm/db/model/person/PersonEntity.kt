/*
 * Holds one person's identity, address, phone and email details as an immutable Person, whose
 * fullName joins first and last names while skipping a blank one.
 */
package edu.welvedor.students.mvvm.db.model.person

import edu.welvedor.students.mvvm.extensions.Person
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Only pidm, username and the three email fields have no default, so every caller must pass those
 * five.
 */
data class PersonEntity(

    val pidm: Long,
    val username: String,
    val studentId: String? = null,

    // Name
    val firstName: String = "",
    val middleName: String? = null,
    val lastName: String = "",

    // Person Info
    val personType: String = "",

    // Address Info
    val streetLine1: String = "",
    val streetLine2: String? = null,
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val primaryPhone: String = "",
    val mobilePhone: String? = null,
    val isEmployee: Boolean = false,
    val isMinor: Boolean = false,

    // Email Info
    val emailProvider: String?,
    val personRoleType: String?,
    val preferredEmail: String?

) : Person {

    /**
     * Recomputed on each read and ignores middleName; for example, first "Ann" with a blank last
     * name gives "Ann" with no trailing space.
     */
    override val fullName: String get() =
        when {
            firstName.isBlank() && lastName.isBlank() -> emptyString()
            firstName.isNotBlank() && lastName.isBlank() -> firstName
            firstName.isBlank() && lastName.isNotBlank() -> lastName
            else -> "$firstName $lastName"
        }
}
