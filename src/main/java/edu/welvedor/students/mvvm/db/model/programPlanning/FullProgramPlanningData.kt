/*
 * Pairs one student's planning summary with its program progress record.
 */
package edu.welvedor.students.mvvm.db.model.programPlanning

data class FullProgramPlanningData(
    val programPlanning: ProgramPlanningEntity,
    val progress: ProgramProgressEntity
)
