/*
 * Defines the profile check that SessionRepository runs on each validator, plus a top-level intake
 * stage constant.
 */
package edu.welvedor.students.mvvm.repository.auth

import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity

const val LAST_CARE_STAGE_INTAKE = "CLRD"
interface UserValidator {
    fun isValid(profileEntity: StudentProfileEntity): Boolean
}
