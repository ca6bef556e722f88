/*
 * Holds one student's profile as a data class keyed by the non-null pidm, and implements Person by
 * deriving a display name from the first and last names. A private extension turns null strings
 * into emptyString(), and preferredFirstName uses it when falling back from preferredName to
 * firstName.
 */
package edu.welvedor.students.mvvm.db.model.profile

import edu.welvedor.students.mvvm.extensions.Person
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * Represents a Student Profile Entity
 */
data class StudentProfileEntity(
    val pidm: String,
    var userName: String?,
    var studentId: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val primaryPhone: String?,
    val streetLine1: String?,
    val streetLine2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?,
    val degreeCode: String?,
    val degreeName: String?,
    val studentStatus: String?,
    val personType: String?,
    val lastCareStage: String?,
    val mobilePhone: String?,
    val preferredEmail: String?,
    val isEnrolledInEwb: Boolean?,
    val program: String?,
    val preferredName: String?,
    val gradYear: String?,
    val timezone: String?,
    val wguEmail: String?,
    val isMilitary: Boolean?,
    val aboutMe: String?,
    val college: String?
) : Person {
    /**
     * Blank means null, empty or whitespace-only. For example, firstName "Ana" with lastName " "
     * gives "Ana", while both filled gives "Ana Lee".
     */
    override val fullName: String
        get() = when {
            firstName.isNullOrBlank() && lastName.isNullOrBlank() -> emptyString()
            firstName.isNullOrBlank().not() && lastName.isNullOrBlank() -> firstName ?: emptyString()
            firstName.isNullOrBlank() && lastName.isNullOrBlank().not() -> lastName ?: emptyString()
            else -> "$firstName $lastName"
        }

    private inline val String?.valueOrEmpty: String
        get() = this ?: emptyString()

    val preferredFirstName: String
        get() {
            // An empty preferredName counts as absent, so preferredName "" with firstName "Sam"
            // gives "Sam". A whitespace-only preferredName is not empty, so it is returned as is.
            var name = if (preferredName.isNullOrEmpty()) "" else preferredName.valueOrEmpty
            if (name.isEmpty()) {
                name = firstName.valueOrEmpty
            }
            return name
        }
}
