/*
 * UserValidator that accepts a profile whose status matches INTAKE, ignoring case, and whose
 * lastCareStage is "CLRD".
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

class EarlyStudentValidator : UserValidator {
  override fun isValid(profileEntity: StudentProfileEntity): Boolean {
    // A null status is rejected at once, and a null lastCareStage never equals "CLRD".
    return if (profileEntity.studentStatus != null) {
      profileEntity.studentStatus.equals(StudentStatus.INTAKE.value, true)
          && profileEntity.lastCareStage.equals("CLRD", true)
    } else {
      false
    }
  }
}
