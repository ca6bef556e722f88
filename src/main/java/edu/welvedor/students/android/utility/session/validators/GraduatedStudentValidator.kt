/*
 * Accepts a user only when a profile is present and its studentStatus equals "IG" ignoring case;
 * the auth response is not used, and a null status gives false.
 */
package edu.welvedor.students.android.utility.session.validators

import edu.welvedor.students.network.authentication.entities.AuthResponse
import edu.welvedor.students.android.model.entity.StudentProfileEntity

class GraduatedStudentValidator : UserValidator {
    override fun isValid(authResponse: AuthResponse?, profileEntity: StudentProfileEntity?): Boolean {
        return  profileEntity != null && (profileEntity.studentStatus?.equals("IG", ignoreCase = true) == true)
    }
}
