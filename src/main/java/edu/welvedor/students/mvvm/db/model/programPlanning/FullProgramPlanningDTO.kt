/*
 * Turns a CalculatedProgramProgressResponse into a FullProgramPlanningData, or returns null when
 * the response has no programProgress or no pidm. The top-level term and credit fields go into a
 * ProgramPlanningEntity. The nested programProgress fields go into a ProgramProgressEntity. Both
 * are then returned together. Because the function is an extension declared inside an object,
 * callers need the object in scope, or must import the member, to call it.
 */
package edu.welvedor.students.mvvm.db.model.programPlanning

import edu.welvedor.students.network.programplanning.entities.CalculatedProgramProgressResponse

object FullProgramPlanningDTO {
    fun CalculatedProgramProgressResponse.toFullProgramPlanningData() : FullProgramPlanningData? {
        // Nothing can be stored without the student identifier
        if(this.programProgress?.pidm == null)
            return null

        // Past the guard, id takes the pidm value. The empty-string fallback only satisfies id's
        // non-null String type.
        val entity = ProgramPlanningEntity(
            id = programProgress?.pidm ?: "",
            daysLeftInTerm = daysLeftInTerm,
            weeksLeftInTerm = weeksLeftInTerm,
            currentTermToNearestTenth = currentTermToNearestTenth,
            progressCuPct = this.progressCuPct,
            earnedCu = this.earnedCu
        )
        // A missing totalProgramCu is stored as 0 and a missing currentTermCode as an empty
        // string. Every other field passes its null through unchanged.
        val programProgressEntity = ProgramProgressEntity(
            totalProgramCu = programProgress?.totalProgramCu ?: 0,
            currentTermCode = programProgress?.currentTermCode ?: "",
            plannedGraduationDate = programProgress?.plannedGraduationDate,
            programCode = programProgress?.programCode,
            attemptedCu = programProgress?.attemptedCu,
            remainingCu = programProgress?.remainingCu,
            programVersionId = programProgress?.programVersionId,
            transferCu = programProgress?.transferCu,
            totalTerms = programProgress?.totalTerms,
            programVersion = programProgress?.programVersion,
            termsCompleted = programProgress?.termsCompleted,
            pidm = programProgress?.pidm,
            programName = programProgress?.programName,
            completedCu = programProgress?.completedCu,
            otp = programProgress?.otp
        )
        return FullProgramPlanningData(
            programPlanning = entity,
            progress = programProgressEntity
        )

    }
}
