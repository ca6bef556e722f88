/*
 * Accepts a profile only when its student status equals the ACTIVE code, ignoring case; a null
 * status is rejected.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

class StudentValidator : UserValidator {
    override fun isValid(profileEntity: StudentProfileEntity): Boolean {

        return if (profileEntity.studentStatus != null) {
            profileEntity.studentStatus
                .equals(StudentStatus.ACTIVE.value, ignoreCase = true)
        } else false
    }
}
