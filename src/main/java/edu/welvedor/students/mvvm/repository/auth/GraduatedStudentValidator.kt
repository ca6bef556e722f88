/*
 * UserValidator that accepts a profile whose studentStatus equals GRADUATED.value, ignoring case.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

class GraduatedStudentValidator : UserValidator {
  override fun isValid(profileEntity: StudentProfileEntity): Boolean {
    // A null status returns false; otherwise only letter case may differ from GRADUATED.value.
    return if (profileEntity.studentStatus != null) {
      profileEntity.studentStatus.equals(StudentStatus.GRADUATED.value, true)
    } else {
      false
    }
  }
}
