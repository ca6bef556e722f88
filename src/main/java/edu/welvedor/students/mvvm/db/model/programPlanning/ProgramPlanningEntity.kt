/*
 * Holds term timing plus the progressCuPct and earnedCu figures, with id set from pidm by the
 * converter.
 */
package edu.welvedor.students.mvvm.db.model.programPlanning

data class ProgramPlanningEntity(
    val id: String,

    val daysLeftInTerm: Int?,

    val weeksLeftInTerm: Int?,

    val currentTermToNearestTenth: String?,

    val progressCuPct: Double?,

    val earnedCu: Int?
)
