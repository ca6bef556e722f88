/*
 * Result of validateUser; INVALID means no validator accepted the profile.
 */
package edu.welvedor.students.mvvm.repository.auth

enum class ValidatedStudentType{
    ACTIVE,
    GRADUATED,
    INTAKE,
    INTAKE_READY_TO_START,
    INVALID
}
