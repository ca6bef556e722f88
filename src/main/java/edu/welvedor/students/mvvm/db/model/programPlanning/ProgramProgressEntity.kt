/*
 * Holds program-level progress copied field for field from programProgress. Only currentTermCode
 * is non-null, so the converter stores an empty string when the response lacks it.
 */
package edu.welvedor.students.mvvm.db.model.programPlanning

data class ProgramProgressEntity(
    val totalProgramCu: Int?,

    val currentTermCode: String,

    val plannedGraduationDate: String?,

    val programCode: String?,

    val attemptedCu: Double?,

    val remainingCu: Int?,

    val programVersionId: String?,

    val transferCu: Int?,

    val totalTerms: String?,

    val programVersion: String?,

    val termsCompleted: String?,

    val pidm: String?,

    val programName: String?,

    val completedCu: Int?,

    val otp: String?
)
