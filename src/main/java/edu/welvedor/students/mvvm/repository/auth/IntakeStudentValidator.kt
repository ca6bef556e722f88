/*
 * UserValidator that accepts a profile whose studentStatus matches INTAKE.value
 * case-insensitively, whatever its care stage.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

class IntakeStudentValidator : UserValidator {
  override fun isValid(profileEntity: StudentProfileEntity): Boolean {
    // A null status is rejected before any comparison.
    return if (profileEntity.studentStatus != null) {
      profileEntity.studentStatus.equals(StudentStatus.INTAKE.value, true)
    } else {
      false
    }
  }
}
